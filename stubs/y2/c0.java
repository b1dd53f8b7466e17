// Stand-in for the player engine's seek map: duration and seekability as given; b_2 is the unseekable one.
package y2;

public class c0 {
    public final long durationUs;
    public final boolean seekable;

    public c0(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    public long i() {
        return durationUs;
    }

    public boolean d() {
        return seekable;
    }

    public static class b_2 extends c0 {
        public b_2(long durationUs) {
            super(durationUs, false);
        }
    }
}
