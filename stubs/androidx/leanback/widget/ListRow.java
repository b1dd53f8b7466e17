// Stand-in for leanback's ListRow: one row of items held by an adapter.
package androidx.leanback.widget;

public class ListRow {
    public final ArrayObjectAdapter adapter;

    public ListRow(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
    }
}
