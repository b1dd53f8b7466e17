// Stand-in for the player engine's default track selector: keeps the parameters set on it.
package t2;

import android.content.Context;

public class f_2 {
    public final Context context;
    public c_2 parameters;

    public f_2(Context context) {
        this.context = context;
    }

    public c_2.a_2 i() {
        return new c_2.a_2();
    }

    /**
     * Only stores them; the real selector also invalidates its track selection on change.
     */
    public void q(c_2 parameters) {
        this.parameters = parameters;
    }

    public static class c_2 {
        public final boolean x;
        public final boolean l;

        public c_2(a_2 builder) {
            this.x = builder.x;
            this.l = builder.lCalled;
        }

        public static class a_2 {
            public boolean x;
            public boolean lCalled;

            public a_2 l() {
                lCalled = true;
                return this;
            }
        }
    }
}
