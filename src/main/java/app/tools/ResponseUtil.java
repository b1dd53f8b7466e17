package app.tools;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import setting.AppSettings;

/** Makes server addresses absolute and unwraps server replies. */
public final class ResponseUtil {

    /** A relative address is resolved against the app's server base; "//host" gets http. */
    public static String fixUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        url = url.trim();
        if (url.startsWith("//")) return "http:" + url;
        if (url.contains("://")) return url;
        String base = AppSettings.getApiBase();
        if (base.endsWith("/") && url.startsWith("/")) return base + url.substring(1);
        if (!base.endsWith("/") && !url.startsWith("/")) return base + "/" + url;
        return base + url;
    }

    /**
     * A reply is JSON either as sent or Base64-wrapped; the JSON text is returned (the text as it
     * came when neither fits). With log set, the result is logged under the label.
     */
    public static String decode(String text, String label, boolean log) {
        String result = text == null ? "" : text.trim();
        if (!isJson(result)) {
            try {
                String decoded = new String(Base64.decode(result, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
                if (isJson(decoded)) result = decoded;
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (log) Log.d("ResponseUtil", label + ": " + result);
        return result;
    }

    private static boolean isJson(String text) {
        return text.startsWith("{") || text.startsWith("[");
    }
}
