/*
 * Exposes construction of android.window.BackEvent and reads of its touch coordinates, progress
 * and swipe edge through one shared INSTANCE; each method passes its arguments straight to the
 * platform constructor or getter and returns the result.
 */
package app.backevent;

import android.window.BackEvent;

public final class BackEventAccessor {
    public static final BackEventAccessor INSTANCE = new BackEventAccessor();

    public final BackEvent create(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
