// Stand-in for media3's RTSP media period: its client, the interleaved flag and counts of the calls made on it.
package androidx.media3.exoplayer.rtsp;

public class f_2 {
    public final d_2 d;
    public boolean J;
    public int gCalls;
    public int aCalls;

    public f_2(d_2 client) {
        this.d = client;
    }

    public void g() {
        gCalls++;
    }

    public static void a(f_2 period) {
        period.aCalls++;
    }

    /** Session info listener: keeps the last error reported. */
    public static class a_2 {
        public String message;
        public Throwable cause;

        public void e(String message, Throwable cause) {
            this.message = message;
            this.cause = cause;
        }
    }

    /** RTP load info: the transport set on it. */
    public static class c_2 {
        public final f_2 this$0;
        public String c;

        public c_2(f_2 outer) {
            this.this$0 = outer;
        }
    }
}
