// Stand-in for the player engine's log helper: writes to the platform log.
package t1;

import android.util.Log;

public final class n_2 {
    public static void d(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
