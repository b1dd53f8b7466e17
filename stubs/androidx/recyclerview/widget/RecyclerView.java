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
    public static final int SCROLL_STATE_IDLE = 0;

    private Adapter adapter;
    private LayoutManager layoutManager = new LinearLayoutManager(null);
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private boolean computing;
    private int content;
    /** Gap between lines along the scroll axis and between items across it. */
    protected int mainSpacing, crossSpacing;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public void setLayoutManager(LayoutManager manager) {
        manager.recycler = this;
        layoutManager = manager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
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
        if (position < 0 || position >= holders.size()) return;
        View child = holders.get(position).itemView;
        if (child.getWidth() == 0 && child.getHeight() == 0) post(() -> scrollToShow(child));
        else scrollToShow(child);
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) if (holder.itemView == child) return holder.position;
        return -1;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Called when a child takes focus. */
    protected void onChildFocused(ViewHolder holder) {
    }

    void rebuild() {
        computing = true;
        for (ViewHolder holder : holders) recycle(holder);
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                int type = adapter.getItemViewType(i);
                ViewHolder holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holder.position = i;
                adapter.onBindViewHolder(holder, i);
                holders.add(holder);
                addView(holder.itemView);
            }
        }
        computing = false;
        requestLayout();
    }

    private void recycle(ViewHolder holder) {
        holder.position = -1;
        if (adapter != null) adapter.onViewRecycled(holder);
    }

    void rebind(int start, int count) {
        computing = true;
        for (int i = start; i < start + count && i < holders.size(); i++) {
            if (adapter.getItemViewType(i) != holders.get(i).viewType) {
                computing = false;
                rebuild();
                return;
            }
            adapter.onBindViewHolder(holders.get(i), i);
        }
        computing = false;
    }

    private boolean vertical() {
        return layoutManager.orientation == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int lines = Math.max(1, layoutManager.spanCount);
        int cross = vertical ? MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()
                : MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        int cell = lines > 1 ? Math.max(0, (cross - (lines - 1) * crossSpacing) / lines) : Math.max(0, cross);
        int crossMode = MeasureSpec.getMode(vertical ? widthSpec : heightSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED
                : lines > 1 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
        content = 0;
        int maxCross = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int crossChild = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, crossMode), 0, vertical ? lp.width : lp.height);
            int mainChild = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, vertical ? lp.height : lp.width);
            if (vertical) child.measure(crossChild, mainChild);
            else child.measure(mainChild, crossChild);
            line = Math.max(line, vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
            maxCross = Math.max(maxCross, vertical ? child.getMeasuredWidth() : child.getMeasuredHeight());
            if (i % lines == lines - 1 || i == getChildCount() - 1) {
                content += line + (i == getChildCount() - 1 ? 0 : mainSpacing);
                line = 0;
            }
        }
        int usedCross = lines > 1 && crossMode != MeasureSpec.UNSPECIFIED ? cross : maxCross;
        if (vertical) {
            setMeasuredDimension(resolveSize(usedCross + getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(content + getPaddingTop() + getPaddingBottom(), heightSpec));
        } else {
            setMeasuredDimension(resolveSize(content + getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(usedCross + getPaddingTop() + getPaddingBottom(), heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int lines = Math.max(1, layoutManager.spanCount);
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int line = 0;
        int crossPos = crossStart;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) child.layout(crossPos, main, crossPos + w, main + h);
            else child.layout(main, crossPos, main + w, crossPos + h);
            crossPos += (vertical ? w : h) + crossSpacing;
            line = Math.max(line, vertical ? h : w);
            if (i % lines == lines - 1) {
                main += line + mainSpacing;
                line = 0;
                crossPos = crossStart;
            }
        }
        scrollTo(getScrollX(), getScrollY());
    }

    private int maxScroll() {
        int padding = vertical() ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        return Math.max(0, content + padding - (vertical() ? getHeight() : getWidth()));
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldX = getScrollX();
        int oldY = getScrollY();
        if (vertical()) {
            x = 0;
            y = Math.max(0, Math.min(y, maxScroll()));
        } else {
            y = 0;
            x = Math.max(0, Math.min(x, maxScroll()));
        }
        super.scrollTo(x, y);
        if (x != oldX || y != oldY) {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, x - oldX, y - oldY);
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
        }
    }

    void scrollToShow(View child) {
        if (vertical()) {
            int top = child.getTop() - getPaddingTop();
            int bottom = child.getBottom() + getPaddingBottom() - getHeight();
            if (top < getScrollY()) scrollTo(0, top);
            else if (bottom > getScrollY()) scrollTo(0, bottom);
        } else {
            int left = child.getLeft() - getPaddingLeft();
            int right = child.getRight() + getPaddingRight() - getWidth();
            if (left < getScrollX()) scrollTo(left, 0);
            else if (right > getScrollX()) scrollTo(right, 0);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        scrollToShow(child);
        int position = getChildAdapterPosition(child);
        if (position >= 0) onChildFocused(holders.get(position));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? content + getPaddingTop() + getPaddingBottom() : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : content + getPaddingLeft() + getPaddingRight();
    }

    /** Lays items out along one axis in spanCount lines. */
    public static class LayoutManager {
        int orientation = VERTICAL;
        int spanCount = 1;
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

        public final int getItemViewType() {
            return viewType;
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

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            notifyDataSetChanged();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
