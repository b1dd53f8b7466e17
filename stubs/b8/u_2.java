// Stand-in for Guava's ImmutableListMultimap: each key with its list of values, read-only.
package b8;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class u_2<K, V> {
    private final Map<K, t_2<V>> map = new LinkedHashMap<>();

    public u_2(Map<K, ? extends List<V>> entries) {
        for (Map.Entry<K, ? extends List<V>> entry : entries.entrySet()) {
            if (!entry.getValue().isEmpty()) map.put(entry.getKey(), t_2.m(entry.getValue()));
        }
    }

    /** get: the key's values, empty when absent. */
    @SuppressWarnings("unchecked")
    public t_2<V> g(K key) {
        t_2<V> values = map.get(key);
        return values != null ? values : l0_2.e;
    }

    /** keySet. */
    public t_2<K> f() {
        return t_2.m(new ArrayList<>(map.keySet()));
    }
}
