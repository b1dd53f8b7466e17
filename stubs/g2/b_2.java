// Stand-in for the player engine's DRM session manager: its prepare count, playback looper and the sessions acquired through it.
package g2;

import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class b_2 {
    public int p;
    public Looper t;
    public final Set<e_2> n = new LinkedHashSet<>();
    /** Each acquire call's arguments: looper, event dispatcher, format, placeholder flag. */
    public final List<Object[]> acquired = new ArrayList<>();

    public Object f(Looper looper, Object eventDispatcher, q1.s_2 format, boolean placeholder) {
        Object[] session = {looper, eventDispatcher, format, placeholder};
        acquired.add(session);
        return session;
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
