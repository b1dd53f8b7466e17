package app.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Reads the words of a words server's answer: a JSON array of strings, or one under "data". */
public final class UrlListParser {

    public static List<String> parse(String json) {
        List<String> words = new ArrayList<>();
        try {
            JsonElement root = JsonParser.parseString(json);
            if (root.isJsonObject()) root = root.getAsJsonObject().get("data");
            for (JsonElement item : root.getAsJsonArray()) if (!words.contains(item.getAsString().trim())) words.add(item.getAsString().trim());
        } catch (Exception ignored) {
        }
        return words;
    }
}
