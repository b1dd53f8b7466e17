// Stand-in for the player engine's player interface; only the listener callbacks the code sends.
package media;

public interface PlayerApi {
    interface Listener {
        void onSkipSilenceChanged(boolean enabled);

        void onMetadataChanged(Object metadata);

        void onSurfaceSizeChanged(int width, int height);
    }
}
