// Stand-in for Guava's ImmutableList: a read-only list copy (m), built by t_2.a_2.
package b8;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public class t_2<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] items;

    t_2(Object[] items) {
        this.items = items;
    }

    public static <E> t_2<E> m(Collection<? extends E> items) {
        return items.isEmpty() ? l0_2.e : new t_2<>(items.toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    /** iterator. */
    public Iterator<E> h_5() {
        return iterator();
    }

    /** Builder: c adds an item, g builds the list. */
    public static final class a_2<E> {
        private final List<E> items = new ArrayList<>();

        public a_2<E> c(E item) {
            items.add(item);
            return this;
        }

        public t_2<E> g() {
            return m(items);
        }
    }
}
