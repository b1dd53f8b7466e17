// Stand-in for the player engine's load event info (passed through untouched).
package sources;

public class LoadInfo {
}
