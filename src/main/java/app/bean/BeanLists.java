package app.bean;

import java.util.List;

/** List helpers for beans. */
public final class BeanLists {

    /** Adds to target each item of source that it does not hold yet, keeping target's order. */
    public static <T> void merge(List<T> target, List<T> source) {
        for (T item : source) if (!target.contains(item)) target.add(item);
    }
}
