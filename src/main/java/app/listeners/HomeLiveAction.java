/*
 * Opens LiveActivity from the home screen when onSuccess fires. No other callback is overridden
 * here.
 */
package app.listeners;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import callback.AppUtils;

public final class HomeLiveAction extends AppUtils {
    public final HomeActivity activity;

    public HomeLiveAction(HomeActivity activity) { this.activity = activity; }

    @Override
    public final void onSuccess() {
        LiveActivity.start(activity);
    }
}
