/*
 * Both steps share the static slot PendingTasks.LIVE, so only the latest timeout stays pending.
 */
package app.listeners;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import account.AdmApi;
import app.tasks.PendingTasks;
import app.utils.ToastUtil;

/** Live-screen steps: 2 asks for the plan list with kind 3 pending as its timeout; 3 closes the screen. */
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
            // Cancelling the old timeout before posting a new one stops an earlier kind-2 run from
            // closing the screen.
            App.cancel(PendingTasks.LIVE);
            PendingTasks.LIVE = new LiveTask(activity, 3);
            // Unless something cancels PendingTasks.LIVE first, kind 3 runs after 15000 ms, shows
            // a timeout toast and finishes the activity.
            App.post(PendingTasks.LIVE, 15000);
            AdmApi.packages(new LivePackageCallback(activity));
        } else if (kind == 3) {
            ToastUtil.show("获取套餐列表超时");
            activity.finish();
        }
    }
}
