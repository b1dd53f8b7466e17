// Stand-in for the player engine's progressive media period: the fields its seek-map task sets and a count of prepare calls.
package p2;

public class b0_2 {
    public final b_2 g;
    public Object r;
    public y2.c0 M;
    public long N;
    public boolean O;
    public int P;
    public boolean T;
    public boolean J;
    public int prepareCalls;

    public b0_2(b_2 listener) {
        this.g = listener;
    }

    public void t() {
        prepareCalls++;
    }

    public interface b_2 {
    }
}
