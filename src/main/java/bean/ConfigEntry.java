/*
 * Keeps config addresses as one JSON list in Hawk. all reads the list whole and update rewrites it
 * whole. find and latest look entries up by type and address, and build an unsaved entry with id 0
 * when none match. update moves the entry to the front, so the first entry of a type is the one
 * saved last.
 */
package bean;

import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import hawk.Hawk;

/** A config address by type (0 sites, 1 live, 2 wallpaper), maybe with inline JSON; kept newest first. */
public class ConfigEntry {
    private static final String KEY = "config_entries";

    private int id;
    private int type;
    private String url;
    private String json;
    private boolean enabled;

    public static ConfigEntry find(String url, int type) {
        // A null url matches no stored entry and yields a new entry whose address is empty.
        for (ConfigEntry entry : all()) if (entry.type == type && entry.url.equals(url)) return entry;
        ConfigEntry entry = new ConfigEntry();
        entry.url = url == null ? "" : url;
        entry.type = type;
        return entry;
    }

    public static ConfigEntry latest(int type) {
        for (ConfigEntry entry : all()) if (entry.type == type) return entry;
        // With no stored entry of this type, a fresh unsaved entry with an empty address is
        // returned.
        return find("", type);
    }

    /** Saves as the newest of its type; the first save gives an id. */
    public synchronized void update() {
        List<ConfigEntry> all = all();
        int max = 0;
        // Walking from the end keeps the removal of index i from shifting entries still to be
        // checked. The scan also finds the highest id across all types.
        for (int i = all.size() - 1; i >= 0; i--) {
            ConfigEntry entry = all.get(i);
            max = Math.max(max, entry.id);
            if (entry.type == type && entry.url.equals(url)) {
                // An unsaved copy of a stored address takes over its id, so saving the same
                // address again keeps one entry and one id.
                if (id == 0) id = entry.id;
                all.remove(i);
            }
        }
        // Example: stored ids 1, 2 and 4 with no match give this entry id 5.
        if (id == 0) id = max + 1;
        all.add(0, this);
        Hawk.put(KEY, App.instance.gson.toJson(all));
    }

    private static List<ConfigEntry> all() {
        // An empty store reads as "[]", and a null parse result becomes an empty list.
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
