// Stand-in for the player engine's track selector (handed back untouched).
package selection;

public class TrackPicker {
}
