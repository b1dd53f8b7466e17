// Stand-in for the Timber-like logger: e(throwable) logs an error.
package je;

import android.util.Log;

public final class a_2 {
    public static void e(Throwable throwable) {
        Log.e("App", "error", throwable);
    }
}
