// Stand-in for the player engine's progressive media period: a count of preparation checks.
package app.media;

public class StreamPeriod {
    public int prepareChecks;

    public void checkPrepared() {
        prepareChecks++;
    }
}
