// Stand-in for leanback's ArrayObjectAdapter: a list of items with their presenter(s); changes reach the bridge adapters showing it.
package androidx.leanback.widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArrayObjectAdapter {
    private final List<Object> items = new ArrayList<>();
    private f0_2 presenter;
    private PresenterSelector selector;
    final List<ItemBridgeAdapter> bridges = new ArrayList<>();

    public ArrayObjectAdapter(f0_2 presenter) {
        this.presenter = presenter;
    }

    public ArrayObjectAdapter(PresenterSelector selector) {
        this.selector = selector;
    }

    public f0_2 getPresenter(Object item) {
        return selector != null ? selector.getPresenter(item) : presenter;
    }

    public Object get(int index) {
        return items.get(index);
    }

    /** size. */
    public int e() {
        return items.size();
    }

    /** addAll. */
    public void h(int index, Collection<?> list) {
        // Every change here reports the whole set as changed to the bridges; leanback's
        // ArrayObjectAdapter reports inserted or removed ranges instead.
        items.addAll(index, list);
        changed();
    }

    public void addAll(int index, Collection<?> list) {
        h(index, list);
    }

    /** removeItems. */
    public void l(int index, int count) {
        items.subList(index, Math.min(items.size(), index + count)).clear();
        changed();
    }

    /** setItems. */
    public void m(List<?> list) {
        items.clear();
        items.addAll(list);
        changed();
    }

    /** notifyItemRangeChanged. */
    public void j(int start, int count) {
        for (ItemBridgeAdapter bridge : new ArrayList<>(bridges)) bridge.notifyItemRangeChanged(start, count);
    }

    private void changed() {
        for (ItemBridgeAdapter bridge : new ArrayList<>(bridges)) bridge.notifyDataSetChanged();
    }
}
