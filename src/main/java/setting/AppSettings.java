/*
 * Named accessors over Prefs, one preference key per setting, each read with its own default so an
 * unset key still gives a usable value; the setters write the same keys through Prefs.put, so a
 * value put here is what the matching getter returns next.
 */
package setting;

import com.lvdoui6.android.tv.App;
import com.lvdouiqjj6.android.tv.R;

import prefs.Prefs;

public final class AppSettings {

    public static String getApiBase() {
        // Unless "adm_api" has been stored, the base comes from the bundled api_base string
        // resource.
        return Prefs.getString("adm_api", App.instance.getString(R.string.api_base));
    }

    public static String getResConfig() {
        return Prefs.getString("language", "");
    }

    /** 0 is the downloaded wallpaper, 1.. the bundled ones. */
    public static int getWallpaper() {
        return Prefs.getInt("wall", 1);
    }

    public static void putWallpaper(int index) {
        Prefs.put("wall", index);
    }

    public static String getWallpaperName() {
        // Builds the same "wallpaper_" + index name that FileStore.wall uses, e.g. index 2 gives
        // "wallpaper_2".
        return "wallpaper_" + getWallpaper();
    }

    public static int getScrollPosition() {
        return Prefs.getInt("scroll_position", 0);
    }

    public static float getDefaultSpeed() {
        return Prefs.getFloat("speed", 1.0f);
    }

    public static boolean isIncognito() {
        return Prefs.getBoolean("incognito", false);
    }

    public static int getPlayer() {
        return Prefs.getInt("player", 0);
    }

    public static void putPlayer(int player) {
        Prefs.put("player", player);
    }

    public static int getDecode(int player) {
        // Each player keeps its own decode choice: player 1 reads "decode_1", defaulting to 0.
        return Prefs.getInt("decode_" + player, 0);
    }

    public static void putDecode(int player, int decode) {
        Prefs.put("decode_" + player, decode);
    }

    public static int getLevel() {
        // Same "level" key that LevelControl.apply writes; 1 until one is chosen.
        return Prefs.getInt("level", 1);
    }

    public static int getHomeLayout() {
        return Prefs.getInt("home_layout", 0);
    }

    public static int getScale() {
        return Prefs.getInt("scale", 0);
    }

    public static boolean isCaption() {
        return Prefs.getBoolean("caption", false);
    }

    public static boolean isDanmu() {
        return Prefs.getBoolean("danmu", false);
    }

    /** 0: plain background behind the details; others: the artwork. */
    public static int getBackground() {
        return Prefs.getInt("background", 1);
    }

    public static boolean isBackupAuto() {
        return Prefs.getBoolean("backup_auto", false);
    }

    public static String getLiveUrl() {
        // Empty string when unset, through the one-argument getString.
        return Prefs.getString("live_url");
    }

    public static int getHttp() {
        return Prefs.getInt("exo_http", 0);
    }

    public static int getFlag() {
        return Prefs.getInt("flag", 0);
    }
}
