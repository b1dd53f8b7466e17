// Stand-in for the player engine's immutable value list (a fixed list over java.util).
package collect;

import java.util.AbstractList;

public final class ValueList<E> extends AbstractList<E> {
    private final Object[] items;

    @SafeVarargs
    public ValueList(E... items) {
        this.items = items.clone();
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
}
