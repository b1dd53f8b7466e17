package cast;

public record CastInfo(String url, String name) {
    public String getName() {
        return name;
    }
}
