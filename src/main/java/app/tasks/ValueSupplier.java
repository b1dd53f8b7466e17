/*
 * Supplies a value on demand according to kind: kinds 0 and 1 return the source cast to a track
 * picker or load policy, kind 2 returns the process-wide bandwidth estimator, creating it on first
 * use from the source context, and any other kind returns the source player's playback looper. The
 * cast happens in get(), so a wrong source type fails there rather than at construction.
 */
package app.tasks;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public final class ValueSupplier implements supply.ValueProvider {
    public final int kind;
    public final Object source;

    public ValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (selection.TrackPicker) this.source;
            case 1:
                return (LoadPolicy) this.source;
            case 2:
                Context context = (Context) this.source;
                bandwidth.BandwidthEstimator estimator;
                // Locking on the class makes the check and the creation one step, so concurrent
                // callers share a single instance; later calls return it whatever context they
                // pass.
                synchronized (bandwidth.BandwidthEstimator.class) {
                    if (bandwidth.BandwidthEstimator.instance == null) {
                        // A null context gives a null application context and skips the telephony
                        // lookup, so the locale's country is used.
                        Context applicationContext = context == null ? null : context.getApplicationContext();
                        String countryIso;
                        TelephonyManager telephony;
                        // Prefer the network country, fall back to the locale's country
                        if (context == null || (telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)) == null
                                || TextUtils.isEmpty(countryIso = telephony.getNetworkCountryIso())) {
                            countryIso = Locale.getDefault().getCountry();
                        }
                        util.TimeSource clock = util.SystemTime.INSTANCE;
                        // The upper-cased country code selects a group index per rate table, read
                        // by position 0 to 5; each map entry takes the rate at its group's index
                        // from the matching table, and keys 2 and 7 both use the WIFI_RATES group.
                        int[] groups = bandwidth.BandwidthEstimator.countryGroups(callback.AppUtils.toUpperCase(countryIso));
                        HashMap hashMap = new HashMap(8);
                        // Key 0 gets the fixed value 1000000 rather than a table lookup.
                        hashMap.put(0, 1000000L);
                        hashMap.put(2, bandwidth.BandwidthEstimator.WIFI_RATES.get(groups[0]));
                        hashMap.put(3, bandwidth.BandwidthEstimator.RATES_2G.get(groups[1]));
                        hashMap.put(4, bandwidth.BandwidthEstimator.RATES_3G.get(groups[2]));
                        hashMap.put(5, bandwidth.BandwidthEstimator.RATES_4G.get(groups[3]));
                        hashMap.put(10, bandwidth.BandwidthEstimator.RATES_5G_NSA.get(groups[4]));
                        hashMap.put(9, bandwidth.BandwidthEstimator.RATES_5G_SA.get(groups[5]));
                        hashMap.put(7, bandwidth.BandwidthEstimator.WIFI_RATES.get(groups[0]));
                        bandwidth.BandwidthEstimator.instance = new bandwidth.BandwidthEstimator(applicationContext, hashMap, 2000, clock, true, null);
                    }
                    estimator = bandwidth.BandwidthEstimator.instance;
                }
                return estimator;
            default:
                return ((PlayerInternal) this.source).playbackLooper;
        }
    }
}
