// Stand-in for the player engine's player: keeps the pending update state, holders and every applied update.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

import sources.MediaSource;

public class VideoPlayer {
    public int pendingAcks;
    public boolean hasPendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyReason;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public final List<Holder> holders = new ArrayList<>();
    public Object metadata;
    /** Offset of the period in its window, added by periodPositionToWindow. */
    public long windowOffsetUs;
    public final List<Update> updates = new ArrayList<>();

    public long periodPositionToWindow(media.Timeline timeline, MediaSource.PeriodId periodId, long positionUs) {
        // Ignores the timeline and period id, where the player reads the period's offset from the
        // timeline.
        return positionUs + windowOffsetUs;
    }

    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity,
                                   int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentItem) {
        // Records the update without telling any listener.
        updates.add(new Update(info, timelineChangeReason, playWhenReadyChangeReason, positionDiscontinuity, discontinuityReason,
                discontinuityWindowStartPositionUs, oldMaskingWindowIndex, repeatCurrentItem));
        playbackInfo = info;
    }

    public record Update(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity,
                         int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentItem) {
    }

    public static class Holder {
        public media.Timeline timeline;
    }
}
