// Stand-in for the player engine's bandwidth meter: keeps what it is built with; rate tables and country groups are plain data.
package bandwidth;

import android.content.Context;

import collect.ValueList;

import java.util.Map;

import util.TimeSource;

public final class BandwidthEstimator {
    // Initial bitrate estimates (bit/s) per country group, one table per network type.
    public static final ValueList<Long> WIFI_RATES = new ValueList<>(6_000_000L, 4_000_000L, 2_500_000L);
    public static final ValueList<Long> RATES_2G = new ValueList<>(120_000L, 90_000L, 70_000L);
    public static final ValueList<Long> RATES_3G = new ValueList<>(2_000_000L, 1_200_000L, 800_000L);
    public static final ValueList<Long> RATES_4G = new ValueList<>(5_000_000L, 3_000_000L, 2_000_000L);
    public static final ValueList<Long> RATES_5G_NSA = new ValueList<>(10_000_000L, 7_000_000L, 5_000_000L);
    public static final ValueList<Long> RATES_5G_SA = new ValueList<>(15_000_000L, 10_000_000L, 7_000_000L);

    public static BandwidthEstimator instance;

    public final Context context;
    public final Map<Integer, Long> initialRates;
    public final int maxWeight;
    public final TimeSource clock;
    public final boolean resetOnNetworkTypeChange;
    public final Object extra;

    public BandwidthEstimator(Context context, Map<Integer, Long> initialRates, int maxWeight, TimeSource clock, boolean resetOnNetworkTypeChange, Object extra) {
        this.context = context;
        this.initialRates = initialRates;
        this.maxWeight = maxWeight;
        this.clock = clock;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
        this.extra = extra;
    }

    /** Group indexes (Wi-Fi, 2G, 3G, 4G, 5G NSA, 5G SA) by upper-case country code. */
    public static int[] countryGroups(String country) {
        return country.equals("CN") ? new int[]{1, 0, 1, 1, 0, 2} : new int[]{2, 2, 2, 2, 2, 2};
    }
}
