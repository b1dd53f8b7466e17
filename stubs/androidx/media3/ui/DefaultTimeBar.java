// Stand-in for media3's DefaultTimeBar: a plain view that keeps how scrubbing last stopped.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {
    public int scrubStops;
    public boolean lastStopCanceled;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void h(boolean canceled) {
        scrubStops++;
        lastStopCanceled = canceled;
    }
}
