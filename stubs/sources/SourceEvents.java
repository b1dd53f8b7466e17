// Stand-in for the player engine's media source event listener and its dispatcher (window index and period id).
package sources;

import java.io.IOException;

public interface SourceEvents {
    void onLoadStarted(int windowIndex, MediaSource.PeriodId periodId, LoadInfo info, LoadData data);

    void onLoadCompleted(int windowIndex, MediaSource.PeriodId periodId, LoadInfo info, LoadData data);

    void onLoadCanceled(int windowIndex, MediaSource.PeriodId periodId, LoadInfo info, LoadData data);

    void onLoadError(int windowIndex, MediaSource.PeriodId periodId, LoadInfo info, LoadData data, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaSource.PeriodId periodId, LoadData data);

    void onDownstreamChanged(int windowIndex, MediaSource.PeriodId periodId, LoadData data);

    /**
     * Holds only the window index and period id, with no listeners and no methods that send
     * events, unlike the engine's dispatcher, which keeps listeners and forwards each event to
     * them.
     */
    final class Dispatcher {
        public final int windowIndex;
        public final MediaSource.PeriodId periodId;

        public Dispatcher(int windowIndex, MediaSource.PeriodId periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
