// Stand-in for the player engine's DRM session manager: its prepare count, playback looper and acquired sessions.
package g2;

import android.os.Looper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class b_2 {
    public int p;
    public Looper t;
    public final Set<e_2> n = new LinkedHashSet<>();

    /** The session: the acquire call's arguments. */
    public Object f(Looper looper, Object eventDispatcher, q1.s_2 format, boolean placeholder) {
        return Arrays.asList(looper, eventDispatcher, format, placeholder);
    }

    public static class e_2 {
        public final b_2 this$0;
        public final Object a;
        public Object b;
        public boolean c;

        public e_2(b_2 outer, Object eventDispatcher) {
            this.this$0 = outer;
            this.a = eventDispatcher;
        }
    }
}
