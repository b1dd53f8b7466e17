package exo;

import setting.AppSettings;

/** What the exo player builds its data sources with; reset() picks up a changed setting. */
public final class ExoUtil {
    /** The http stack in use (index of the settings' "exo_http" list); -1 until first read. */
    public static int http = -1;

    public static void reset() {
        http = AppSettings.getHttp();
    }
}
