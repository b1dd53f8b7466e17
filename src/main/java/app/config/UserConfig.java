package app.config;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import app.bean.SiteBean;
import app.common.JsonUtil;
import app.http.HttpClient;
import app.tasks.DispatchTask;
import app.tools.ResponseUtil;
import bean.ConfigEntry;
import callback.AppUtils;
import config.SuccessTask;
import config.WallLoader;
import hawk.Hawk;

/** The sites config in use: its entry (setting), its sites and wallpaper address. */
public final class UserConfig {
    public ConfigEntry setting = ConfigEntry.latest(0);
    public final List<SiteBean> sites = new ArrayList<>();
    private String wall = "";

    public static final class Holder {
        public static final UserConfig INSTANCE = new UserConfig();
    }

    /** Play history is kept per config id. */
    public static int getCid() {
        return Holder.INSTANCE.setting.getId();
    }

    /** Fetches and parses the entry's address (none: an empty error); runs on a worker (ConfigLoader's TaskRunnable 17, DispatchTask 9). */
    public void load(AppUtils callback) {
        if (TextUtils.isEmpty(setting.getUrl())) {
            App.post(() -> callback.onError(""));
            return;
        }
        try {
            String text = HttpClient.string(ResponseUtil.fixUrl(setting.getUrl()));
            parse(JsonUtil.parse(ResponseUtil.decode(text, "配置", false)).getAsJsonObject(), callback);
        } catch (Throwable e) {
            App.post(new DispatchTask(callback, e, 8));
        }
    }

    /** A wallpaper is downloaded before success. */
    public void parse(JsonObject object, AppUtils callback) {
        try {
            List<SiteBean> list = new ArrayList<>();
            if (object.has("sites")) for (JsonElement element : object.getAsJsonArray("sites")) list.add(App.instance.gson.fromJson(element, SiteBean.class));
            synchronized (sites) {
                sites.clear();
                sites.addAll(list);
            }
            wall = object.has("wallpaper") ? object.get("wallpaper").getAsString() : "";
            setting.update();
            if (TextUtils.isEmpty(wall)) App.post(new SuccessTask(callback, 3));
            else App.execute(new DispatchTask(new WallLoader(ConfigEntry.find(wall, 2)), callback, 10));
        } catch (Throwable e) {
            App.post(new DispatchTask(callback, e, 8));
        }
    }

    public String getWall() {
        return wall;
    }

    public SiteBean getSite(String key) {
        synchronized (sites) {
            for (SiteBean site : sites) if (TextUtils.equals(site.getKey(), key)) return site;
        }
        return new SiteBean();
    }

    /** The site the home screen shows: the one picked (Hawk "home_site") when listed, else the first. */
    public SiteBean getHome() {
        synchronized (sites) {
            SiteBean site = getSite(Hawk.get("home_site"));
            return sites.contains(site) || sites.isEmpty() ? site : sites.get(0);
        }
    }
}
