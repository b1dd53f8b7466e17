// Stand-in for the player engine's device info (passed through untouched).
package q1;

public class n_2 {
}
