package config;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.config.UserConfig;
import app.http.HttpClient;
import app.tools.ResponseUtil;
import bean.ConfigEntry;
import event.RefreshEvent;
import okhttp3.Response;
import setting.AppSettings;

/** Downloads the config's wallpaper and switches to it (DispatchTask 10). */
public final class WallLoader {
    public ConfigEntry entry;

    public WallLoader(ConfigEntry entry) {
        this.entry = entry;
    }

    /** No address, or a reply that is not a success, leaves no file. */
    public void write(File file) throws IOException {
        String url = UserConfig.Holder.INSTANCE.getWall();
        file.delete();
        if (TextUtils.isEmpty(url)) return;
        try (Response response = HttpClient.newCall(ResponseUtil.fixUrl(url)).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), response.body().bytes());
        }
    }

    /** Without a downloaded file the bundled wallpaper shows again. */
    public void apply(ConfigEntry entry) {
        this.entry = entry;
        if (AppSettings.getWallpaper() == 0) refresh(1);
    }

    public static void refresh(int index) {
        AppSettings.putWallpaper(index);
        RefreshEvent.post(RefreshEvent.WALL);
    }
}
