// Stand-in for the player engine's ExoPlayer interface: the current media item.
package q1;

public interface f_2 extends e0_2 {
    u_2 Y();
}
