// Stand-in for Guava's RegularImmutableMap; g is the empty map.
package b8;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class m0_2<K, V> extends AbstractMap<K, V> {
    @SuppressWarnings("rawtypes")
    public static final m0_2 g = new m0_2<>();

    private m0_2() {
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.emptySet();
    }
}
