/*
 * Receives the package list for the user screen. Both outcomes first post FinishTask.INSTANCE to
 * App. A usable result opens a PlanDialog built with the user's money and the raw result text,
 * with adapter selection starting at index 1.
 */
package app.listeners;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.UserActivity;

import callback.AppUtils;
import dialog.PlanDialog;
import finish.FinishTask;
import app.utils.ToastUtil;

public final class UserPackageCallback extends AppUtils {
    public final UserActivity activity;

    public UserPackageCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String error) {
        App.post(FinishTask.INSTANCE);
        ToastUtil.show("获取套餐列表失败" + error);
    }

    @Override
    public final void onSuccess(String result) {
        App.post(FinishTask.INSTANCE);
        // Only null counts as missing and shows the empty-list toast; an empty string still opens
        // the dialog.
        if (result != null) {
            UserActivity a = activity;
            PlanDialog planDialog = new PlanDialog(a, a.userInfo.getMoney(), result);
            planDialog.adapter.selected = 1;
            planDialog.show();
        } else {
            ToastUtil.show("获取套餐列表为空");
        }
    }
}
