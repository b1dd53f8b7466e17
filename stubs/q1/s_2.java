// Stand-in for the player engine's format (passed through untouched).
package q1;

public class s_2 {
}
