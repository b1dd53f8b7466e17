/*
 * Holds one shared JSON object that update replaces and get reads back as strings, both under the
 * instance lock.
 */
package config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The app config fetched at start: the reply's "data" object, else the reply. */
public final class AdmConfig {
    public static final AdmConfig INSTANCE = new AdmConfig();

    public JsonObject data = new JsonObject();

    public synchronized void update(String response) {
        try {
            // Text that is not JSON, or not a JSON object, throws a RuntimeException and leaves
            // data empty.
            JsonObject object = JsonParser.parseString(response).getAsJsonObject();
            data = object.has("data") && object.get("data").isJsonObject() ? object.getAsJsonObject("data") : object;
        } catch (RuntimeException e) {
            data = new JsonObject();
        }
    }

    public synchronized String get(String key) {
        JsonElement value = data.get(key);
        // Missing or null keys give an empty string, primitives give their text (1 becomes "1"),
        // and arrays and objects give their JSON.
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
