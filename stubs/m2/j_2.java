// Stand-in for media3's RTSP request: uri, method, headers and body as built.
package m2;

import android.net.Uri;

import androidx.media3.exoplayer.rtsp.e_2;

public class j_2 {
    public final Uri a;
    public final int b;
    public final e_2 c;
    public final String d;

    public j_2(Uri uri, int method, e_2 headers, String body) {
        this.a = uri;
        this.b = method;
        this.c = headers;
        this.d = body;
    }
}
