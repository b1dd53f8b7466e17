// Stand-in for the player engine's util class: SDK level and locale-independent formatting.
package t1;

import android.os.Build;

import java.util.Locale;

public final class z_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static String o(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
