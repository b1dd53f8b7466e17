/*
 * Maps the keys 0 through 7 to the URL strings stored as home_ui_0 to home_ui_7 in Hawk's
 * custom_config JSON, with "" for entries that are missing. Any other key gets null from get.
 */
package app.ui.base;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import hawk.Hawk;

public final class HomeUiMap extends HashMap<Integer, String> {

    public HomeUiMap() {
        put(0, readHomeUi("home_ui_0"));
        put(1, readHomeUi("home_ui_1"));
        put(2, readHomeUi("home_ui_2"));
        put(3, readHomeUi("home_ui_3"));
        put(4, readHomeUi("home_ui_4"));
        put(5, readHomeUi("home_ui_5"));
        put(6, readHomeUi("home_ui_6"));
        put(7, readHomeUi("home_ui_7"));
    }

    // Reads one entry of the stored custom config, or "" when it is absent or invalid.
    private static String readHomeUi(String key) {
        // The config is read and parsed once per key, so the constructor parses it eight times;
        // the "{}" default skips parsing.
        String config = Hawk.getOrDefault("custom_config", "{}");
        try {
            if (!config.equals("{}")) {
                return (new JSONObject(config)).optString(key, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
