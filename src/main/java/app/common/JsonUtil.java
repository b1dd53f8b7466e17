/*
 * A thin wrapper that parses a JSON string into a Gson tree with JsonParser.parseString.
 */
package app.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class JsonUtil {

    public static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }
}
