package app.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lvdoui6.android.tv.App;

import app.http.HttpClient;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What a site answers for a home, category, search or detail request: titles, the site's
 * categories ("class"), their filters, the page, and a message.
 */
public class DetailResponse {
    private List<VodItem> list;
    @SerializedName("class")
    private List<VodEpisode> types;
    private Map<String, List<FilterGroup>> filters;
    private Integer page;
    private Integer pagecount;
    private String msg;

    public static DetailResponse error(String msg) {
        DetailResponse response = new DetailResponse();
        response.msg = msg;
        return response;
    }

    /** Fetches and parses a site's answer; an empty body gives an empty response. */
    public static DetailResponse fetch(String url) throws IOException {
        DetailResponse response = App.instance.gson.fromJson(HttpClient.string(url), DetailResponse.class);
        return response == null ? new DetailResponse() : response;
    }

    public List<VodItem> getList() {
        return list == null ? list = new ArrayList<>() : list;
    }

    public List<VodEpisode> getTypes() {
        return types == null ? types = new ArrayList<>() : types;
    }

    /** The folder screen opens the categories it is handed. */
    public void setEpisodes(List<VodEpisode> types) {
        this.types = types;
    }

    public List<FilterGroup> getFilters(String typeId) {
        List<FilterGroup> items = filters == null ? null : filters.get(typeId);
        return items == null ? Collections.emptyList() : items;
    }

    public Page getPage() {
        return new Page(page == null ? 1 : page, pagecount == null ? 0 : pagecount);
    }

    /** Keeps the requested page number when the site did not say which page it sent. */
    public DetailResponse defaultPage(String requested) {
        try {
            if (page == null) page = Integer.parseInt(requested);
        } catch (NumberFormatException ignored) {
        }
        return this;
    }

    public String getMsg() {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    /** Sets the site on every title, so a click knows where the title came from. */
    public DetailResponse site(SiteBean site) {
        for (VodItem item : getList()) item.setSite(site);
        return this;
    }

    public static class Page {
        private final int number;
        private final int count;

        public Page(int number, int count) {
            this.number = number;
            this.count = count;
        }

        public int getNumber() {
            return number;
        }

        /** Whether a page after this one exists; 0 pages means the site did not say. */
        public boolean hasNext() {
            return count == 0 || number < count;
        }
    }
}
