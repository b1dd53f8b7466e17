// Stand-in for the player engine's media item: keeps the URI it is made from.
package q1;

import android.net.Uri;

public class u_2 {
    public final h_2 b;

    public u_2(h_2 localConfiguration) {
        this.b = localConfiguration;
    }

    public static u_2 a(String uri) {
        return new u_2(new h_2(Uri.parse(uri)));
    }

    public static class h_2 {
        public final Uri a;

        public h_2(Uri uri) {
            this.a = uri;
        }
    }
}
