package app.listeners;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import account.AdmApi;
import app.tasks.PendingTasks;
import app.utils.ToastUtil;

/**
 * Live-screen steps by kind. 2: ask for the plan list, with kind 3 posted as the pending timeout;
 * 3: no plan list came, the screen closes.
 */
public final class LiveTask implements Runnable {
    public final LiveActivity activity;
    public final int kind;

    public LiveTask(LiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            App.cancel(PendingTasks.LIVE);
            PendingTasks.LIVE = new LiveTask(activity, 3);
            App.post(PendingTasks.LIVE, 15000);
            AdmApi.packages(new LivePackageCallback(activity));
        } else if (kind == 3) {
            ToastUtil.show("获取套餐列表超时");
            activity.finish();
        }
    }
}
