// Stand-in for leanback's BaseGridView: a RecyclerView that tracks the focused (selected) child and tells a b0_2 listener.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseGridView extends RecyclerView {
    private int selected;
    private b0_2 selectedListener;

    BaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only spacing along the scroll axis counts. */
    public void setVerticalSpacing(int spacing) {
        // Spacing across the scroll axis is dropped; leanback's grid keeps it as the gap between
        // rows or columns.
        if (vertical()) this.spacing = spacing;
        requestLayout();
    }

    public void setHorizontalSpacing(int spacing) {
        if (!vertical()) this.spacing = spacing;
        requestLayout();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        selected = position;
        l0(position);
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && hasFocus()) holder.itemView.requestFocus();
    }

    public void setOnChildViewHolderSelectedListener(b0_2 listener) {
        selectedListener = listener;
    }

    @Override
    protected void onChildFocused(ViewHolder holder) {
        selected = holder.getAdapterPosition();
        if (selectedListener != null) selectedListener.a(this, holder, selected);
    }
}
