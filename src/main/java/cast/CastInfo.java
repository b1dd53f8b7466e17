package cast;

/** What a phone sends to the local server: its server page's tab as type: a sites config (1), a video to play (2) or a live list (3). */
public record CastInfo(String url, String name, int type) {
    public String getName() {
        return name;
    }
}
