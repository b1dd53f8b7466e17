package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

/** A grid that knows the views above it; back moves to the top first while move-to-top is on. */
public class CustomVerticalGridView extends VerticalGridView {
    private View[] headers = {};
    private boolean moveTop = true;

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View... views) {
        headers = views;
    }

    public void setMoveTop(boolean moveTop) {
        this.moveTop = moveTop;
    }

    /** Shows the first row and hands focus to the header. */
    public void moveToTop() {
        if (getAdapter() == null || getAdapter().getItemCount() == 0) return;
        setSelectedPosition(0);
        for (View view : headers) if (view != null && view.requestFocus()) return;
    }

    /** stopScroll. */
    public void D0() {
        stopNestedScroll();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (moveTop && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && getSelectedPosition() > 0) {
            moveToTop();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
