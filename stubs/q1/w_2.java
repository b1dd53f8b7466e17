// Stand-in for the player engine's tracks (passed through untouched).
package q1;

public class w_2 {
}
