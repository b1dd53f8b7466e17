/*
 * Holds one title as Gson fills it from a site's JSON, plus the site object set after the fetch,
 * which is transient and so never serialized. Text getters return trimmed values or a fallback.
 * The play fields are cut into VodFlag lists on each call to getVodFlags(), so each call builds
 * new objects.
 */
package app.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A title as a site lists it. The site key is set by whoever fetched it.
 */
public class VodItem {
    @SerializedName("vod_id")
    private String vodId;
    @SerializedName("vod_name")
    private String vodName;
    @SerializedName("vod_pic")
    private String vodPic;
    @SerializedName("vod_remarks")
    private String vodRemarks;
    @SerializedName("vod_year")
    private String vodYear;
    @SerializedName("vod_area")
    private String vodArea;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("vod_actor")
    private String vodActor;
    @SerializedName("vod_director")
    private String vodDirector;
    @SerializedName("vod_content")
    private String vodContent;
    @SerializedName("vod_play_from")
    private String vodPlayFrom;
    @SerializedName("vod_play_url")
    private String vodPlayUrl;
    @SerializedName("vod_tag")
    private String vodTag;
    private transient SiteBean site;

    private static String text(String value, String fallback) {
        // Null or empty gives the fallback untrimmed; anything else is trimmed, so a value of only
        // spaces comes back as an empty string rather than the fallback.
        return TextUtils.isEmpty(value) ? fallback : value.trim();
    }

    public String getVodId() {
        return text(vodId, "");
    }

    public String getVodName() {
        return text(vodName, "");
    }

    public String getVodName(String fallback) {
        return text(vodName, fallback);
    }

    public String getVodPic() {
        return text(vodPic, "");
    }

    public String getVodPic(String fallback) {
        return text(vodPic, fallback);
    }

    /**
     * getId, getName and getPic are aliases over the vod getters, for callers such as HistoryEntry
     * that use the short names.
     */
    public String getId() {
        return getVodId();
    }

    public String getName() {
        return getVodName();
    }

    public String getPic() {
        return getVodPic();
    }

    public String getVodRemarks() {
        return text(vodRemarks, "");
    }

    public String getVodYear() {
        return text(vodYear, "");
    }

    public String getVodArea() {
        return text(vodArea, "");
    }

    public String getTypeName() {
        return text(typeName, "");
    }

    public String getVodActor() {
        return text(vodActor, "");
    }

    public String getVodDirector() {
        return text(vodDirector, "");
    }

    public String getVodContent() {
        return text(vodContent, "");
    }

    /** A folder opens as a grid of its own instead of a detail page. */
    public boolean isFolder() {
        return "folder".equals(vodTag);
    }

    public SiteBean getSite() {
        return site;
    }

    public void setSite(SiteBean site) {
        this.site = site;
    }

    public String getSiteKey() {
        // Empty until setSite() runs, e.g. for an item Gson has just parsed; DetailResponse.site()
        // sets it on a whole list.
        return site == null ? "" : site.getKey();
    }

    /** Play flags from vod_play_from and vod_play_url, both split by "$$$". */
    public List<VodFlag> getVodFlags() {
        List<VodFlag> flags = new ArrayList<>();
        if (TextUtils.isEmpty(vodPlayFrom) || TextUtils.isEmpty(vodPlayUrl)) return flags;
        String[] names = vodPlayFrom.split("\\$\\$\\$");
        String[] urls = vodPlayUrl.split("\\$\\$\\$");
        // Names and urls pair by index, and the shorter array decides the count: 3 names with 2
        // url groups give at most 2 flags. A group with no non-blank episodes is dropped.
        for (int i = 0; i < names.length && i < urls.length; i++) {
            VodFlag flag = new VodFlag(names[i].trim(), urls[i]);
            if (!flag.getEpisodes().isEmpty()) flags.add(flag);
        }
        return flags;
    }
}
