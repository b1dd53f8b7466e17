// Stand-in for the player engine's decoder counters (passed through untouched).
package app.tasks;

public class DecoderStats {
}
