// Stand-in for the player engine's ExoPlayer builder: keeps the settings it is given and builds the player once.
package b2;

import android.content.Context;

public interface m_2 {
    class b_2 {
        public final Context context;
        public t2.f_2 trackSelector;
        public q1.d_2 j;
        public boolean k;
        public boolean l;
        public boolean v;

        public b_2(Context context) {
            this.context = context;
        }

        public b_2 b(t2.f_2 trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public app.tasks.d0_2 a() {
            v = true;
            return new app.tasks.d0_2(this);
        }
    }
}
