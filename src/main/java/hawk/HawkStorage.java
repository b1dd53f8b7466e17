/*
 * Operations a Hawk backend provides: put, get, getOrDefault, delete and contains, each by string
 * key. Unbuilt is the placeholder Hawk starts with.
 */
package hawk;

public interface HawkStorage {

  <T> boolean put(String key, T value);

  <T> T get(String key);

  <T> T getOrDefault(String key, T defaultValue);

  boolean delete(String key);

  boolean contains(String key);

  final class Unbuilt implements HawkStorage {

    /**
     * Every method calls ensureBuilt first, which always throws, so the return values after it are
     * never reached.
     */
    @Override
    public <T> boolean put(String key, T value) {
      ensureBuilt();
      return false;
    }

    @Override
    public <T> T get(String key) {
      ensureBuilt();
      return null;
    }

    @Override
    public <T> T getOrDefault(String key, T defaultValue) {
      ensureBuilt();
      return null;
    }

    @Override
    public boolean delete(String key) {
      ensureBuilt();
      return false;
    }

    @Override
    public boolean contains(String key) {
      ensureBuilt();
      return false;
    }

    /**
     * Thrown to every caller until HawkBuilder.build replaces Hawk.storage.
     */
    public final void ensureBuilt() {
      throw new IllegalStateException(
          "Hawk is not built. Please call build() and wait the initialisation finishes.");
    }
  }
}
