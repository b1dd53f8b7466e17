// Stand-in for the player engine's clock.
package util;

public interface TimeSource {
    long elapsedRealtime();
}
