package app.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a list of words from a words server's answer: a JSON array, or an object whose "data",
 * "list" or "words" holds one; each entry is a string or an object with "name", "word" or "title".
 */
public final class UrlListParser {

    public static List<String> parse(String json) {
        List<String> words = new ArrayList<>();
        try {
            JsonElement root = JsonParser.parseString(json);
            JsonArray array = root.isJsonArray() ? root.getAsJsonArray() : find(root.getAsJsonObject());
            if (array == null) return words;
            for (JsonElement item : array) {
                String word = item.isJsonObject() ? text(item.getAsJsonObject()) : item.isJsonPrimitive() ? item.getAsString() : null;
                if (word != null && !word.trim().isEmpty() && !words.contains(word.trim())) words.add(word.trim());
            }
        } catch (Exception ignored) {
        }
        return words;
    }

    private static JsonArray find(JsonObject object) {
        for (String key : new String[]{"data", "list", "words"}) {
            JsonElement value = object.get(key);
            if (value == null) continue;
            if (value.isJsonArray()) return value.getAsJsonArray();
            if (value.isJsonObject()) return find(value.getAsJsonObject());
        }
        return null;
    }

    private static String text(JsonObject object) {
        for (String key : new String[]{"name", "word", "title"}) if (object.has(key)) return object.get(key).getAsString();
        return null;
    }
}
