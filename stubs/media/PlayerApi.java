// Stand-in for the player engine's player interface; only the listener callbacks the code sends.
package media;

public interface PlayerApi {
    interface Listener {
        default void onSkipSilenceChanged(boolean enabled) {}

        default void onMetadataChanged(Object metadata) {}

        default void onSurfaceSizeChanged(int width, int height) {}
    }
}
