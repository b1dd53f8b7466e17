/*
 * Converts dp to whole pixels with the app's display density; for example, 10 dp at density 1.5
 * gives 15.
 */
package app.utils;

import com.lvdoui6.android.tv.App;

public final class ScreenUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * App.instance.getResources().getDisplayMetrics().density);
    }
}
