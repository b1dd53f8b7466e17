// Stand-in for the player engine's media source; its period id keeps the uid and ad indexes it is given.
package sources;

import java.util.Objects;

public interface MediaSource {
    final class PeriodId {
        public final Object periodUid;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final long windowSequenceNumber;

        public PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
            this.windowSequenceNumber = windowSequenceNumber;
        }

        public PeriodId(Object periodUid) {
            this(periodUid, -1, -1, -1);
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PeriodId)) return false;
            PeriodId p = (PeriodId) o;
            return Objects.equals(periodUid, p.periodUid) && adGroupIndex == p.adGroupIndex
                    && adIndexInAdGroup == p.adIndexInAdGroup && windowSequenceNumber == p.windowSequenceNumber;
        }

        @Override
        public int hashCode() {
            return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        }
    }
}
