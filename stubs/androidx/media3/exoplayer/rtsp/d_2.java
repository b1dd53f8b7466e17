// Stand-in for media3's RTSP client: the state its response handler reads and sets, and everything handed to it.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class d_2 {
    public final f_2.a_2 a;
    public final String c;
    public final SparseArray<m2.j_2> g = new SparseArray<>();
    public final c_2 h = new c_2(this);
    public Uri i;
    public final g j = new g();
    public String k;
    public String l;
    /** Keep-alive monitor, set once described. */
    public Object m;
    public h_2.AuthInfo n;
    public int o = -1;
    public boolean q;
    public final List<List<String>> logged = new ArrayList<>();
    public RtspMediaSource.c_2 error;
    public int setupSteps;

    public d_2(f_2.a_2 sessionListener, String userAgent, Uri uri) {
        this.a = sessionListener;
        this.c = userAgent;
        this.i = uri;
    }

    public void j() {
        setupSteps++;
    }

    public static void b(d_2 client, RtspMediaSource.c_2 error) {
        client.error = error;
    }

    public static void g(d_2 client, List<String> lines) {
        client.logged.add(lines);
    }

    public static class b_2 {
        public final d_2 this$0;
        public m2.g described;
        public m2.g played;
        public int paused;

        public b_2(d_2 outer) {
            this.this$0 = outer;
        }

        public void a(m2.g response) {
            described = response;
        }

        public void b() {
            paused++;
        }

        public void c(m2.g response) {
            played = response;
        }
    }

    /** Message sender: next CSeq (a), requests sent, resends. */
    public static class c_2 {
        public final d_2 this$0;
        public int a;
        public final List<m2.j_2> sent = new ArrayList<>();
        public int resends;

        public c_2(d_2 outer) {
            this.this$0 = outer;
        }

        public m2.j_2 a(int method, String sessionId, Map<String, String> extraHeaders, Uri uri) {
            // Never adds an Authorization header, even once n is set, unlike media3's client,
            // which adds one to each request when it holds auth info and credentials.
            e_2.a_2 headers = new e_2.a_2(this$0.c, sessionId, a++);
            extraHeaders.forEach(headers::add);
            return new m2.j_2(uri, method, new e_2(headers), "");
        }

        public void c(m2.j_2 request) {
            // Only records the request, so nothing reaches the message channel j.
            sent.add(request);
        }

        public void b() {
            resends++;
        }
    }
}
