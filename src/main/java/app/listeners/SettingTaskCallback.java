package app.listeners;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import app.utils.ToastUtil;
import callback.AppUtils;

/** The end of a backup started from the settings screen: the backup row shows the new state. */
public final class SettingTaskCallback extends AppUtils {
    public final SettingActivity activity;

    public SettingTaskCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtil.show("备份成功");
        SettingActivity.refresh(activity);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show("备份失败：" + msg);
    }
}
