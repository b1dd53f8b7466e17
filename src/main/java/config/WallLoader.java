package config;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.config.UserConfig;
import app.http.HttpClient;
import app.tools.ResponseUtil;
import bean.ConfigEntry;
import event.RefreshEvent;
import setting.AppSettings;

/** Downloads the config's wallpaper into the wall file and switches to it (DispatchTask 10). */
public final class WallLoader {
    public ConfigEntry entry;

    public WallLoader(ConfigEntry entry) {
        this.entry = entry;
    }

    /** Writes the wallpaper of the config in use to the file; no address leaves no file. */
    public void write(File file) throws IOException {
        String url = UserConfig.Holder.INSTANCE.getWall();
        file.delete();
        if (TextUtils.isEmpty(url)) return;
        byte[] bytes = HttpClient.newCall(ResponseUtil.fixUrl(url)).execute().body().bytes();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** Keeps the entry; without a usable downloaded file the bundled wallpaper is shown again. */
    public void apply(ConfigEntry entry) {
        this.entry = entry;
        if (AppSettings.getWallpaper() == 0) refresh(1);
    }

    /** Selects the wallpaper and asks the open screens to show it. */
    public static void refresh(int index) {
        AppSettings.putWallpaper(index);
        RefreshEvent.post(RefreshEvent.WALL);
    }
}
