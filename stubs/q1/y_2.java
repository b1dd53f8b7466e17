// Stand-in for the player engine's timeline (passed through untouched).
package q1;

public class y_2 {
}
