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
import app.tasks2.TaskRunnable;
import app.tools.ResponseUtil;
import bean.ConfigEntry;
import bean.Site;
import callback.AppUtils;
import config.SuccessTask;
import config.WallLoader;
import prefs.Prefs;

/**
 * The sites config in use: its entry (setting), the sites it lists and its wallpaper address.
 * Loading fetches the entry's address, or takes its inline JSON while that is enabled.
 */
public final class UserConfig {
    public ConfigEntry setting = ConfigEntry.latest(0);
    public final List<SiteBean> sites = new ArrayList<>();
    private String wall = "";

    public static final class Holder {
        public static final UserConfig INSTANCE = new UserConfig();
    }

    /** The id of the config in use; play history is kept per config. */
    public static int getCid() {
        return Holder.INSTANCE.setting.getId();
    }

    /** Loads in the background: the inline JSON when set and enabled, else the address. */
    public void init(AppUtils callback) {
        App.execute(new TaskRunnable(this, callback, 17));
    }

    public void load(AppUtils callback) {
        App.execute(() -> {
            try {
                String text = HttpClient.string(ResponseUtil.fixUrl(setting.getUrl()));
                parse(JsonUtil.parse(ResponseUtil.decode(text, "配置", false)).getAsJsonObject(), callback);
            } catch (Throwable e) {
                App.post(new DispatchTask(callback, e, 8));
            }
        });
    }

    /** Takes the sites and wallpaper of the config; a wallpaper is downloaded before success. */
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

    /** The site with the key, or an empty site. */
    public SiteBean getSite(String key) {
        synchronized (sites) {
            for (SiteBean site : sites) if (TextUtils.equals(site.getKey(), key)) return site;
        }
        return new SiteBean();
    }

    /** The site the home screen shows: the one picked last, else the first listed. */
    public SiteBean getHome() {
        SiteBean home = getSite(Prefs.getString("home"));
        synchronized (sites) {
            return home.getKey().isEmpty() && !sites.isEmpty() ? sites.get(0) : home;
        }
    }

    public void setHome(Site site) {
        Prefs.put("home", site.getKey());
    }
}
