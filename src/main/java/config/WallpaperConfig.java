package config;

import android.graphics.drawable.Drawable;

/** The wallpaper drawable in use, kept so it is decoded once. */
public final class WallpaperConfig {
    public Drawable drawable;

    public static final class Holder {
        public static final WallpaperConfig instance = new WallpaperConfig();
    }

    public static void setDrawable(Drawable drawable) {
        Holder.instance.drawable = drawable;
    }
}
