// Stand-in for the player engine's util class: locale-independent formatting.
package t1;

import java.util.Locale;

public final class z_2 {
    public static String o(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
