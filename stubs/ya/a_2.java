// Stand-in for a completion callback the player code posts: counts its calls.
package ya;

public class a_2 {
    public int calls;

    public void b() {
        calls++;
    }
}
