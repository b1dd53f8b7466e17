// Stand-in for the player engine's media metadata (passed through untouched).
package q1;

public class m0_2 {
}
