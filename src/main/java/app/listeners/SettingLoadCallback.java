package app.listeners;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import app.utils.ToastUtil;
import callback.AppUtils;

/** The end of a config load started from the settings screen: the progress goes and the rows show the new state. */
public final class SettingLoadCallback extends AppUtils {
    public final SettingActivity activity;

    public SettingLoadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtil.dismiss();
        ToastUtil.show("配置已更新");
        SettingActivity.refresh(activity);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.dismiss();
        ToastUtil.show(msg);
        SettingActivity.refresh(activity);
    }
}
