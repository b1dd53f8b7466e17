// Stand-in for the player engine's network type observer: keeps the network type it was given.
package t1;

public class p_2 {
    public int networkType;

    public int c() {
        return networkType;
    }

    public interface b_2 {
        void a(int networkType);
    }
}
