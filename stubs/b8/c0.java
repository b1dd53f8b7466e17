// Stand-in for Guava's Lists: c(list, size) splits a list into consecutive sublists of size items (the last may be shorter).
package b8;

import java.util.ArrayList;
import java.util.List;

public final class c0 {
    private c0() {
    }

    public static <E> List<List<E>> c(List<E> list, int size) {
        if (size <= 0) throw new IllegalArgumentException("size " + size);
        List<List<E>> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) parts.add(list.subList(i, Math.min(i + size, list.size())));
        return parts;
    }
}
