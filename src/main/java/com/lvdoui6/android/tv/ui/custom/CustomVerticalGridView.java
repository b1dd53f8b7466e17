package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid that knows the views above it (its header): up from the first row and back from further
 * down go to the header; back moves to the top first when move-to-top is on.
 */
public class CustomVerticalGridView extends VerticalGridView {
    private final List<View> headers = new ArrayList<>();
    private boolean moveTop = true;

    public CustomVerticalGridView(Context context) {
        this(context, null);
    }

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View... views) {
        headers.clear();
        for (View view : views) if (view != null) headers.add(view);
    }

    public void setMoveTop(boolean moveTop) {
        this.moveTop = moveTop;
    }

    /** Shows the first row and hands focus to the header. */
    public void moveToTop() {
        if (getAdapter() == null || getAdapter().getItemCount() == 0) return;
        setSelectedPosition(0);
        l0(0);
        focusHeader();
    }

    /** stopScroll: ends a scroll in progress. */
    public void D0() {
        stopNestedScroll();
    }

    private boolean focusHeader() {
        for (View view : headers) if (view.getVisibility() == VISIBLE && view.requestFocus()) return true;
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && hasFocus()) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && moveTop && getSelectedPosition() > 0) {
                moveToTop();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && getSelectedPosition() == 0 && focusHeader()) return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
