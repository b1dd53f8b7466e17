/*
 * Static entry point to key-value storage that forwards each call to storage; until
 * HawkBuilder.build replaces it, the Unbuilt placeholder throws IllegalStateException on every
 * call.
 */
package hawk;

public final class Hawk {

  /**
   * Public and reassigned by HawkBuilder.build, where each build installs a new
   * DefaultHawkStorage.
   */
  public static HawkStorage storage = new HawkStorage.Unbuilt();

  public static <T> boolean put(String key, T value) {
    return storage.put(key, value);
  }

  public static <T> T get(String key) {
    return storage.get(key);
  }

  public static <T> T getOrDefault(String key, T defaultValue) {
    return storage.getOrDefault(key, defaultValue);
  }

  public static boolean delete(String key) {
    return storage.delete(key);
  }

  public static boolean contains(String key) {
    return storage.contains(key);
  }
}
