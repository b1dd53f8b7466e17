// Stand-in for the player engine's progressive media source: keeps the last source info reported to it.
package p2;

public class c0 implements b0_2.b_2 {
    public long durationUs;
    public boolean seekable;
    public boolean live;
    public int calls;

    public void z(long durationUs, boolean seekable, boolean live) {
        this.durationUs = durationUs;
        this.seekable = seekable;
        this.live = live;
        calls++;
    }
}
