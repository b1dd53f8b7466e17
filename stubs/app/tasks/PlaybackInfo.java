// Stand-in for the player engine's playback info: the timeline, period and positions it is built with.
package app.tasks;

import sources.MediaSource;

public class PlaybackInfo {
    public final media.Timeline timeline;
    public final MediaSource.PeriodId periodId;
    public final long positionUs;
    public final long discontinuityStartUs;

    public PlaybackInfo(media.Timeline timeline, MediaSource.PeriodId periodId, long positionUs, long discontinuityStartUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.discontinuityStartUs = discontinuityStartUs;
    }
}
