/*
 * Handles the package list reply for LiveActivity. A non-null response opens the shop dialog,
 * while a null response or a failure toasts and finishes the activity.
 */
package app.listeners;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import callback.AppUtils;
import app.dialog.ShopDialog;
import app.tasks.PendingTasks;
import app.utils.ToastUtil;

public final class LivePackageCallback extends AppUtils {

    public final LiveActivity liveActivity;

    public LivePackageCallback(LiveActivity activity) {
        this.liveActivity=activity;
    }

    @Override
    public final void onError(String msg) {
        ToastUtil.show("获取套餐列表失败" + msg);
        liveActivity.finish();
    }

    @Override
    public final void onSuccess(String response) {
        // The pending LIVE task is cancelled before either branch, so it no longer fires once a
        // reply arrives.
        App.cancel(PendingTasks.LIVE);
        if (response != null) {
            // Needs liveActivity.userInfo to be set, as LiveUserCallback does, since getMoney is
            // read from it. The first package is preselected.
            ShopDialog shopDialog = new ShopDialog(liveActivity, liveActivity.userInfo.getMoney(), response);
            shopDialog.adapter.selected = 0;
            shopDialog.show();
        } else {
            ToastUtil.show("获取套餐列表为空" + response);
            liveActivity.finish();
        }
    }
}
