// Stand-in for the player library's source preparation task; the listener hears when the source is ready.
package app.playback;

public final class SourceTask {

    public interface Listener {
        void onReady();
    }
}
