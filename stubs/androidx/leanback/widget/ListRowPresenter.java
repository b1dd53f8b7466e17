// Stand-in for leanback's ListRowPresenter: shows a ListRow as a horizontal grid of its items.
package androidx.leanback.widget;

import android.view.ViewGroup;

public class ListRowPresenter extends f0_2 {
    private final int spacing;

    /**
     * The int is used as item spacing; leanback's ListRowPresenter(int) takes a focus zoom factor.
     */
    public ListRowPresenter(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent) {
        HorizontalGridView grid = new HorizontalGridView(parent.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setHorizontalSpacing(spacing);
        return new a_2(grid);
    }

    @Override
    public void onBindViewHolder(a_2 viewHolder, Object item) {
        ((HorizontalGridView) viewHolder.view).setAdapter(new ItemBridgeAdapter(((ListRow) item).adapter));
    }

    @Override
    public void onUnbindViewHolder(a_2 viewHolder) {
        ((HorizontalGridView) viewHolder.view).setAdapter(null);
    }
}
