// Stand-in for the player engine's decoder counters (passed through untouched).
package b2;

public class f_2 {
}
