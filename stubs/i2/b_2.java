// Stand-in for the player engine's media session loader: keeps the URIs it is asked to load.
package i2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static class b_3 {
        public boolean i;
        public final List<Uri> loaded = new ArrayList<>();

        public void c(Uri uri) {
            loaded.add(uri);
        }
    }
}
