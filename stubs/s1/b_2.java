// Stand-in for the player engine's cue group (passed through untouched).
package s1;

public class b_2 {
}
