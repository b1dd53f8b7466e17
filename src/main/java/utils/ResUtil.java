/*
 * Small helpers over the app's resources: locale switching, screen width in pixels and formatted
 * strings.
 */
package utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.lvdoui6.android.tv.App;

import java.util.Locale;

public final class ResUtil {

    /** Switches the resources to the language tag; an empty tag keeps the system's. */
    public static void apply(Resources resources, String language) {
        if (TextUtils.isEmpty(language)) return;
        // Works on a copy so the current configuration object is not changed before
        // updateConfiguration applies the new locale.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(Locale.forLanguageTag(language));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getString(int resId, Object... args) {
        // args fill the resource's format placeholders.
        return App.instance.getString(resId, args);
    }
}
