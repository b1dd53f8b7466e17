/*
 * Completion callback: when onComplete is called, it asks the held HomeActivity to refresh. No
 * other callback method is overridden.
 */
package app.listeners;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import callback.AppUtils;

public final class HomeRefreshCallback extends AppUtils {

    public final HomeActivity activity;

    public HomeRefreshCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.refresh();
    }
}
