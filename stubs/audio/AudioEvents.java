// Stand-in for the player engine's audio renderer event listener and its dispatcher.
package audio;

import app.tasks.DecoderStats;

public interface AudioEvents {
    void onAudioDisabled(DecoderStats stats);

    final class Dispatcher {
        public final AudioEvents listener;

        public Dispatcher(AudioEvents listener) {
            this.listener = listener;
        }
    }
}
