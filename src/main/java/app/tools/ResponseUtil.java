package app.tools;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import setting.AppSettings;

public final class ResponseUtil {

    /** A relative address is resolved against the app's server base; "//host" gets http. */
    public static String fixUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        url = url.trim();
        if (url.startsWith("//")) return "http:" + url;
        if (url.contains("://")) return url;
        String base = AppSettings.getApiBase();
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + (url.startsWith("/") ? url : "/" + url);
    }

    /** The reply's JSON, as sent or Base64-unwrapped (else the text as is); logged under the label when log. */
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
