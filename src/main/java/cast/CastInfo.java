package cast;

/** A config sent from another device: its address and name. */
public class CastInfo {
    public String url;
    public String name;

    public CastInfo(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
