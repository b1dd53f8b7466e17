// Stand-in for the player engine's media load data (passed through untouched).
package sources;

public class LoadData {
}
