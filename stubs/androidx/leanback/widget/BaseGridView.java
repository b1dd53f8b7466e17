// Stand-in for leanback's BaseGridView: a RecyclerView that tracks the focused (selected) child and tells a b0_2 listener.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseGridView extends RecyclerView {
    private final boolean vertical;
    private int selected;
    private b0_2 selectedListener;

    BaseGridView(Context context, AttributeSet attrs, boolean vertical) {
        super(context, attrs);
        this.vertical = vertical;
    }

    public void setVerticalSpacing(int spacing) {
        if (vertical) mainSpacing = spacing;
        else crossSpacing = spacing;
        requestLayout();
    }

    public void setHorizontalSpacing(int spacing) {
        if (vertical) crossSpacing = spacing;
        else mainSpacing = spacing;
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
