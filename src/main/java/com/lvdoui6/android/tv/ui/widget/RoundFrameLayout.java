/*
 * A FrameLayout that clips its children's drawing to a rounded rectangle of its own size, but only
 * while clipping is on and the radius is positive; both setters trigger a redraw.
 */
package com.lvdoui6.android.tv.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that can clip its children to rounded corners; a child given no size fills its width.
 */
public class RoundFrameLayout extends FrameLayout {
    private final Path path = new Path();
    private boolean shouldClip;
    private float cornerRadius;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The XML attributes are ignored: every inflated child gets full width and wrapped height,
        // whatever its layout_width or layout_height say.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setShouldClip(boolean shouldClip) {
        this.shouldClip = shouldClip;
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!shouldClip || cornerRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        path.reset();
        // Rebuilt on every draw from the current size; for example, a 200×100 view with radius 16
        // clips to that box with 16-pixel corners.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn after the children.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
