// Stand-in for the player library's source host; its callbacks are also SourceTask listeners.
package app.playback;

public final class SourceHost {

    public interface Callback {
    }
}
