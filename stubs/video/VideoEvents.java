// Stand-in for the player engine's video renderer event listener and its dispatcher.
package video;

public interface VideoEvents {
    void onDecoderReleased(String decoderName);

    final class Dispatcher {
        public final VideoEvents listener;

        public Dispatcher(VideoEvents listener) {
            this.listener = listener;
        }
    }
}
