// Stand-in for the player engine's playback parameters (passed through untouched).
package q1;

public class d0_2 {
}
