package bean;

import android.net.Uri;
import android.text.TextUtils;

import app.bean.SiteRepository;

import com.lvdoui6.android.tv.App;

import java.util.Map;

/**
 * A site of the config: its key, name and api address, and whether it can be searched or only
 * searched (not browsed).
 */
public class Site {
    private String key;
    private String name;
    private String api;
    private Integer searchable;
    private Integer searchOnly;
    private Integer playerType;
    private SiteRepository style;

    public String getKey() {
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? getKey() : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApi() {
        return TextUtils.isEmpty(api) ? "" : api;
    }

    public boolean isSearchable() {
        return searchable == null || searchable == 1;
    }

    public boolean isSearchOnly() {
        return searchOnly != null && searchOnly == 1;
    }

    public int getPlayerType() {
        return playerType == null ? -1 : playerType;
    }

    public SiteRepository getStyle() {
        return style == null ? SiteRepository.getStyle() : style;
    }

    /** The api address with the given query added: ac=detail and the parameters in pairs. */
    public String url(String... params) {
        Uri.Builder builder = Uri.parse(getApi()).buildUpon().appendQueryParameter("ac", "detail");
        for (int i = 0; i + 1 < params.length; i += 2) if (params[i + 1] != null) builder.appendQueryParameter(params[i], params[i + 1]);
        return builder.build().toString();
    }

    public String searchUrl(String keyword, String page, boolean quick) {
        return url("wd", keyword, "pg", page, "quick", quick ? "true" : null);
    }

    /** The chosen filter values go as JSON in "f". */
    public String categoryUrl(String typeId, String page, Map<String, String> extend) {
        return url("t", typeId, "pg", page, "f", extend == null || extend.isEmpty() ? null : App.instance.gson.toJson(extend));
    }
}
