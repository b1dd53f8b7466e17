/*
 * A thin static layer over Hawk: put stores any value under a key, and each typed getter goes
 * through get, which returns Hawk's value for the key or the given default.
 */
package prefs;

import hawk.Hawk;

public final class Prefs {

    public static void put(String key, Object value) {
        Hawk.put(key, value);
    }

    public static <T> T get(String key, T defaultValue) {
        return Hawk.getOrDefault(key, defaultValue);
    }

    public static String getString(String key) {
        // Defaults to an empty string.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return get(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }
}
