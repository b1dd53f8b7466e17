// Stand-in for the player engine's DRM session event listener and its dispatcher (window index and period id).
package drm;

import sources.MediaSource;

public interface DrmEvents {
    void onDrmKeysLoaded(int windowIndex, MediaSource.PeriodId periodId);

    void onDrmKeysRestored(int windowIndex, MediaSource.PeriodId periodId);

    void onDrmError(int windowIndex, MediaSource.PeriodId periodId, Exception error);

    final class Dispatcher {
        public final int windowIndex;
        public final MediaSource.PeriodId periodId;

        public Dispatcher(int windowIndex, MediaSource.PeriodId periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
