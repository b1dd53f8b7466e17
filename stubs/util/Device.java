// Stand-in for the player engine's device info: the platform's SDK level.
package util;

import android.os.Build;

public final class Device {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
