package app.tasks2;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Hawk's converter: JSON text to objects and back, with Gson.
 */
public final class GsonConverter {

    public final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
