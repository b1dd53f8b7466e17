// Stand-in for the player engine's system clock.
package util;

import android.os.SystemClock;

public final class SystemTime implements TimeSource {
    public static final SystemTime INSTANCE = new SystemTime();

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
