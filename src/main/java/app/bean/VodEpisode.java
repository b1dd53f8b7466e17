package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * One entry under a title or a site: a category of a site (type_id, type_name, type_flag "1" for a
 * folder that opens as a grid) or an episode of a play flag (name and url).
 */
public class VodEpisode {
    @SerializedName("type_id")
    private String id;
    @SerializedName("type_name")
    private String name;
    @SerializedName("type_flag")
    private String flag;
    private HashMap<String, String> extend;
    private transient String url;

    public VodEpisode() {
    }

    public VodEpisode(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /** Marks this entry as a folder, as the detail links and folder items open it. */
    public void init() {
        flag = "1";
    }

    public boolean isFolder() {
        return "1".equals(flag);
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The filter values a category opens with ("extend" in the site's class list). */
    public HashMap<String, String> getExtend() {
        return extend == null ? new HashMap<>() : extend;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
