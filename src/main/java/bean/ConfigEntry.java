package bean;

import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import hawk.Hawk;

/**
 * A config address the user has used, by type (0 sites, 1 live, 2 wallpaper), with optional
 * inline JSON used instead of fetching while enabled. Entries are kept in Hawk, newest first.
 */
public class ConfigEntry {
    private static final String KEY = "config_entries";

    private int id;
    private int type;
    private String url;
    private String name;
    private String json;
    private boolean enabled;
    private long time;

    public static ConfigEntry find(String url, int type) {
        for (ConfigEntry entry : all()) if (entry.type == type && entry.url.equals(url)) return entry;
        ConfigEntry entry = new ConfigEntry();
        entry.url = url == null ? "" : url;
        entry.type = type;
        return entry;
    }

    /** The newest entry of the type, or an empty one. */
    public static ConfigEntry latest(int type) {
        for (ConfigEntry entry : all()) if (entry.type == type) return entry;
        return find("", type);
    }

    /** Saves this entry as the newest of its type, giving it an id on its first save. */
    public synchronized void update() {
        List<ConfigEntry> all = all();
        int max = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            ConfigEntry entry = all.get(i);
            max = Math.max(max, entry.id);
            if (entry.type == type && entry.url.equals(url)) {
                if (id == 0) id = entry.id;
                all.remove(i);
            }
        }
        if (id == 0) id = max + 1;
        time = System.currentTimeMillis();
        all.add(0, this);
        Hawk.put(KEY, App.instance.gson.toJson(all));
    }

    private static List<ConfigEntry> all() {
        List<ConfigEntry> list = App.instance.gson.fromJson(Hawk.getOrDefault(KEY, "[]"), new TypeToken<List<ConfigEntry>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
