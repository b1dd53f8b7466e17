// Stand-in for androidx's RecyclerView: a scrolling ViewGroup that builds one view per adapter item (no recycling) and lays them out in rows or columns.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager = new LinearLayoutManager(null);
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private boolean computing;
    private int content;
    protected int spacing;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        // Links the manager back to this view only here, so v() on a manager that was set but
        // never fetched through this getter gives null, unlike RecyclerView, which attaches it in
        // setLayoutManager.
        layoutManager.recycler = this;
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** addOnScrollListener. */
    public void j(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** isComputingLayout. */
    public boolean S() {
        return computing;
    }

    /** scrollToPosition. */
    public void l0(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        View child = holder.itemView;
        if (child.getWidth() == 0 && child.getHeight() == 0) post(() -> scrollToShow(child));
        else scrollToShow(child);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    protected void onChildFocused(ViewHolder holder) {
    }

    void rebuild() {
        computing = true;
        if (adapter != null) for (ViewHolder holder : holders) adapter.onViewRecycled(holder);
        holders.clear();
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.viewType = type;
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
        computing = false;
        requestLayout();
    }

    void rebind(int start, int count) {
        computing = true;
        for (int i = start; i < start + count && i < holders.size(); i++) {
            // A changed view type throws away and rebuilds every holder, where RecyclerView
            // replaces only that item's holder.
            if (adapter.getItemViewType(i) != holders.get(i).viewType) {
                computing = false;
                rebuild();
                return;
            }
            adapter.onBindViewHolder(holders.get(i), i);
        }
        computing = false;
    }

    protected boolean vertical() {
        return layoutManager.orientation == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int cross = MeasureSpec.getSize(crossSpec) - (vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom());
        crossSpec = MeasureSpec.makeMeasureSpec(Math.max(0, cross), MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        content = 0;
        int maxCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            if (vertical) child.measure(getChildMeasureSpec(crossSpec, 0, lp.width), getChildMeasureSpec(mainSpec, 0, lp.height));
            else child.measure(getChildMeasureSpec(mainSpec, 0, lp.width), getChildMeasureSpec(crossSpec, 0, lp.height));
            content += (i > 0 ? spacing : 0) + (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
            maxCross = Math.max(maxCross, vertical ? child.getMeasuredWidth() : child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize((vertical ? maxCross : content) + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize((vertical ? content : maxCross) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) child.layout(getPaddingLeft(), main, getPaddingLeft() + w, main + h);
            else child.layout(main, getPaddingTop(), main + w, getPaddingTop() + h);
            main += (vertical ? h : w) + spacing;
        }
        scrollTo(getScrollX(), getScrollY());
    }

    private int range() {
        return content + (vertical() ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
    }

    /** Along the layout's axis only. */
    @Override
    public void scrollTo(int x, int y) {
        // Clamps the offset, scrolls and calls the scroll listeners, unlike RecyclerView, whose
        // scrollTo only logs a warning and does not move.
        int oldX = getScrollX();
        int oldY = getScrollY();
        int to = Math.max(0, Math.min(vertical() ? y : x, range() - (vertical() ? getHeight() : getWidth())));
        x = vertical() ? 0 : to;
        y = vertical() ? to : 0;
        super.scrollTo(x, y);
        if (x != oldX || y != oldY) {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, x - oldX, y - oldY);
        }
    }

    void scrollToShow(View child) {
        boolean vertical = vertical();
        int start = vertical ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
        int end = vertical ? child.getBottom() + getPaddingBottom() - getHeight() : child.getRight() + getPaddingRight() - getWidth();
        int now = vertical ? getScrollY() : getScrollX();
        if (start < now) scrollTo(start, start);
        else if (end > now) scrollTo(end, end);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        scrollToShow(child);
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                onChildFocused(holder);
                return;
            }
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? range() : super.computeVerticalScrollRange();
    }

    public static class LayoutManager {
        int orientation = VERTICAL;
        RecyclerView recycler;

        /** findViewByPosition. */
        public View v(int position) {
            ViewHolder holder = recycler == null ? null : recycler.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) view.rebuild();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (RecyclerView view : new ArrayList<>(attached)) view.rebind(start, count);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            // Rebuilds and rebinds every item view, unlike RecyclerView, which binds only the
            // inserted items and keeps the rest.
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            // Rebuilds every item view as well, where RecyclerView keeps the holders of items that
            // stay.
            notifyDataSetChanged();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
