// Stand-in for the danmaku (bullet comment) view: keeps its shown/paused flags and draw handler, draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
    /** Shown flag. */
    public boolean h;
    /** Paused flag. */
    public boolean n = true;
    /** Draw handler; present once prepared. */
    public Handler c;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare() {
        c = new Handler();
    }

    /** Hides and stops drawing. */
    public void c() {
        h = false;
        n = true;
        if (c != null) c.running = false;
    }

    public static final class Handler {
        public boolean running;

        /** Resumes drawing. */
        public void e() {
            running = true;
        }
    }
}
