// Stand-in for the player engine's metadata (passed through untouched).
package q1;

public class n0_2 {
}
