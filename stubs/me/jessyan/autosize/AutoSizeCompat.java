// Stand-in for AndroidAutoSize's AutoSizeCompat: density adaptation is a layout nicety, so nothing is converted.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
