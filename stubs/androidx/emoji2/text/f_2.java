// Stand-in for the emoji library's font-request config; b_2 is its loader (lock d, callback h, context a).
package androidx.emoji2.text;

import android.content.Context;

import app.fontprovider.FontMatch;

public class f_2 {

    public abstract static class b_2 {
        public final Object d = new Object();
        public final Context a;
        public c_2.h_2 h;

        public b_2(Context context) {
            this.a = context;
        }

        /** Fetches the font; the result code and uri come from the font provider. */
        public abstract FontMatch d();

        /** Cleans up after a load, whatever its outcome. */
        public abstract void b();
    }
}
