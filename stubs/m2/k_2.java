// Stand-in for media3's RTSP session timing: keeps the Range value (c is the default, no value).
package m2;

public class k_2 {
    public static final k_2 c = new k_2(null);
    public final String range;

    public k_2(String range) {
        this.range = range;
    }

    public static k_2 a(String range) {
        return new k_2(range);
    }
}
