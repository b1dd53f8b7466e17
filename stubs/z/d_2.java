// Stand-in for an R8-merged helper class: a state check (B), URL text encoding (T) and the search grid's column count (j0).
package z;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.bean.SiteRepository;
import callback.AppUtils;

public final class d_2 {
    public static void B(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static String T(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    public static int j0() {
        return AppUtils.getColumns(SiteRepository.getStyle());
    }
}
