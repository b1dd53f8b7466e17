package app.tasks2;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Hawk's converter: JSON text to objects and back, with Gson.
 */
public final class z_2 {

    public final Gson gson = new Gson();

    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String d(Object value) {
        return gson.toJson(value);
    }
}
