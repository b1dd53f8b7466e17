/*
 * Writes each value to SharedPreferences with commit(), prefixed by a kind code and the class
 * names of a sample element so get() can rebuild the type. Reading splits off the prefix, decodes
 * the text with the parser and hands it to the transformer. A parse or decode failure shows up as
 * false from put() or null from get().
 */
package hawk;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The storage Hawk uses once built. A value is kept as "kind@firstType@secondType@text", where text is
 * the value's JSON passed through the builder's Parser.
 */
public final class DefaultHawkStorage implements HawkStorage {

    public final HawkBuilder builder;
    public final SharedPreferences prefs;

    public DefaultHawkStorage(HawkBuilder builder) {
        this.builder = builder;
        this.prefs = builder.prefsStorage.prefs;
    }

    @Override
    public <T> boolean put(String key, T value) {
        q7.e_2.h0("key", key);
        // A null value removes the key instead of storing anything.
        if (value == null) return delete(key);
        char kind = '0';
        Class first = value.getClass();
        Class second = null;
        if (value instanceof Map) {
            kind = '2';
            Map<?, ?> map = (Map<?, ?>) value;
            // Types come from the first entry only; an empty map stores both class names as empty.
            first = map.isEmpty() ? null : map.keySet().iterator().next().getClass();
            second = map.isEmpty() ? null : map.values().iterator().next().getClass();
        } else if (value instanceof Collection) {
            // A List is '1' and a Set is '3'. Any other Collection stays '0' and keeps its own
            // class as the first type.
            kind = value instanceof List ? '1' : value instanceof Set ? '3' : '0';
            Collection<?> items = (Collection<?>) value;
            if (kind != '0') first = items.isEmpty() ? null : items.iterator().next().getClass();
        }
        try {
            String text = builder.parser.encode(builder.converter.toJson(value), key);
            return prefs.edit().putString(key, kind + "@" + name(first) + "@" + name(second) + "@" + text).commit();
        } catch (f6.a_2 | IOException e) {
            return false;
        }
    }

    @Override
    public <T> T get(String key) {
        String stored = prefs.getString(key, null);
        if (stored == null) return null;
        // The limit of 4 keeps any '@' inside the encoded text in the last part.
        String[] parts = stored.split("@", 4);
        try {
            TypeInfo info = new TypeInfo(parts[0].charAt(0), parts[3], type(parts[1]), type(parts[2]));
            return builder.transformer.read(builder.parser.decode(parts[3], key), info);
        } catch (f6.a_2 | IOException | ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    public <T> T getOrDefault(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public boolean delete(String key) {
        return prefs.edit().remove(key).commit();
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    private static String name(Class type) {
        return type == null ? "" : type.getName();
    }

    private static Class type(String name) throws ClassNotFoundException {
        return name.isEmpty() ? null : Class.forName(name);
    }
}
