// Stand-in for media3's session description: keeps the body text.
package m2;

public class n_2 {
    public final String body;

    public n_2(String body) {
        this.body = body;
    }

    public static n_2 a(String body) {
        return new n_2(body);
    }
}
