/*
 * Completion callback for settings work. It refreshes the screen through SettingActivity.refresh
 * in both outcomes; on error it first shows the error text as a toast.
 */
package app.listeners;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import callback.AppUtils;
import app.utils.ToastUtil;

public final class SettingCallback extends AppUtils {
    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        SettingActivity.refresh(activity);
    }

    @Override
    public final void onError(String error) {
        ToastUtil.show(error);
        SettingActivity.refresh(activity);
    }
}
