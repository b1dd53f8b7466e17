/*
 * Snapshots a platform BackEvent into four final fields, reading touchX, touchY, progress and
 * swipeEdge through BackEventAccessor.INSTANCE, and appends each value after its name in toString.
 */
package app.backevent;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.c_2.b("BackEventCompat{touchX=");
        builder.append(this.touchX);
        builder.append(", touchY=");
        builder.append(this.touchY);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", swipeEdge=");
        builder.append(this.swipeEdge);
        builder.append('}');
        return builder.toString();
    }

    /**
     * The event is read only here, so the fields keep the values it had at construction; a null
     * event throws NullPointerException from the first getter.
     */
    public BackEventCompat(BackEvent backEvent) {
        BackEventAccessor accessor = BackEventAccessor.INSTANCE;
        this.touchX = accessor.getTouchX(backEvent);
        this.touchY = accessor.getTouchY(backEvent);
        this.progress = accessor.getProgress(backEvent);
        this.swipeEdge = accessor.getSwipeEdge(backEvent);
    }
}
