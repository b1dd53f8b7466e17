/*
 * Keeps entries in a LinkedHashMap, so iteration follows insertion order; iterator copies the
 * entries into a list first, so putIfAbsent or f during a loop changes the map but not the walk in
 * progress, and no ConcurrentModificationException arises.
 */
package store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An insertion-ordered map whose iterator walks a snapshot. */
public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public V putIfAbsent(K key, V value) {
        // Returns the value already there and keeps it, or null when the key was new.
        return map.putIfAbsent(key, value);
    }

    /** remove. */
    public V f(K key) {
        return map.remove(key);
    }

    public int size() {
        return map.size();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new EntryIterator<>(new ArrayList<>(map.entrySet()));
    }

    public static class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        private final List<Map.Entry<K, V>> entries;
        private int next;

        public EntryIterator(List<Map.Entry<K, V>> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return next < entries.size();
        }

        @Override
        public Map.Entry<K, V> next() {
            return entries.get(next++);
        }
    }
}
