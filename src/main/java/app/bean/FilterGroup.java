package app.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter of a category (key, name and its values), one row above the grid. One value is
 * selected at a time; none selected means the first.
 */
public class FilterGroup {
    private String key;
    private String name;
    private List<Value> value;

    public static List<FilterGroup> parse(String json) {
        List<FilterGroup> items = null;
        try {
            if (!TextUtils.isEmpty(json)) items = App.instance.gson.fromJson(json, new TypeToken<List<FilterGroup>>() {}.getType());
        } catch (Exception ignored) {
        }
        return items == null ? new ArrayList<>() : items;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public List<Value> getValues() {
        return value == null ? value = new ArrayList<>() : value;
    }

    /** Selects the value whose v equals the given one. */
    public void setValue(String v) {
        for (Value item : getValues()) item.selected = item.getV().equals(v);
    }

    public static class Value {
        private String n;
        private String v;
        public transient boolean selected;

        public String getN() {
            return n == null ? "" : n;
        }

        public String getV() {
            return v == null ? "" : v;
        }
    }
}
