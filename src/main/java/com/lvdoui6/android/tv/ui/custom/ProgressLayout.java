/*
 * A FrameLayout that switches between a centred ProgressBar it adds itself and all its other
 * children, through setState or its two shortcuts.
 */
package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Shows a centred progress bar (state 0) or its content (state 1). */
public class ProgressLayout extends FrameLayout {
    public final View progressBar;
    public int state;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        // Added in the constructor, before any children from XML, so the bar is the first child;
        // until setState is called, the bar stays hidden and the content shows.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setState(int state) {
        this.state = state;
        progressBar.setVisibility(state == 0 ? VISIBLE : GONE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A state other than 0 or 1 hides both the bar and the content.
            if (child != progressBar) child.setVisibility(state == 1 ? VISIBLE : GONE);
        }
    }

    public void showProgress() {
        setState(0);
    }

    public void showContent() {
        setState(1);
    }
}
