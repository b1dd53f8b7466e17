// Stand-in for the player engine's internal player: its playback looper and the update it reports.
package app.tasks;

import android.os.Looper;

public class PlayerInternal {
    public final Looper playbackLooper;

    public PlayerInternal(Looper playbackLooper) {
        this.playbackLooper = playbackLooper;
    }

    public interface UpdateListener {
    }

    public static class PlaybackUpdate {
        public PlaybackInfo info;
        public int acks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyReason;
        public int playWhenReadyReason;

        public PlaybackUpdate(PlaybackInfo info) {
            this.info = info;
        }
    }
}
