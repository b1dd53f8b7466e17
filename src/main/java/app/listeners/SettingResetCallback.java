/*
 * Finishes a settings reset request. Whether it succeeds or fails, the activity's data is cleared,
 * any toast is cancelled, and Analytics is cleared and refreshed.
 */
package app.listeners;

import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;

import callback.AppUtils;
import app.event.Analytics;
import app.utils.ToastUtil;

public final class SettingResetCallback extends AppUtils {

    public final SettingNavActivity settingNavActivity;

     public SettingResetCallback(SettingNavActivity activity) {
        this.settingNavActivity=activity;
    }

    @Override
    public final void onError(String msg) {
        // Only the error path toasts the message first; the remaining steps match onSuccess.
        ToastUtil.show(msg);
        settingNavActivity.clearData();
        ToastUtil.cancel();
        Analytics.clear();
        Analytics.refresh();
    }

    @Override
    public final void onSuccess() {
        settingNavActivity.clearData();
        ToastUtil.cancel();
        Analytics.clear();
        Analytics.refresh();
    }
}
