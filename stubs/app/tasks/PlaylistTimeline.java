// Stand-in for the player engine's playlist timeline: keeps its child timelines.
package app.tasks;

import media.Timeline;

public class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        super(timelines.length);
        this.timelines = timelines;
    }
}
