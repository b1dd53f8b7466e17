// Stand-in for the player engine's media source; its period id keeps the uid and ad group it is given.
package sources;

public interface MediaSource {
    record PeriodId(Object periodUid, int adGroupIndex) {
        public boolean isAd() {
            return adGroupIndex != -1;
        }
    }
}
