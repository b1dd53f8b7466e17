package handler;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import java.util.List;

import app.listeners.SettingTaskCallback;
import app.utils.ToastUtil;
import util.TaskRunner;

/** What follows a permission request from the settings screen; mode 10 backs the data up once storage may be written. */
public final class PermissionHandler implements zc.g.Callback {
    public final SettingActivity activity;
    public final int mode;

    public PermissionHandler(SettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void a(List<String> granted, boolean all) {
        if (all && mode == 10) TaskRunner.run(new SettingTaskCallback(activity));
    }

    @Override
    public void b(List<String> denied, boolean never) {
        ToastUtil.show(never ? "存储权限已被拒绝，请在系统设置中开启" : "需要存储权限");
    }
}
