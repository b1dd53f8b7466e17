/*
 * Finishes a home load request for HomeActivity. On failure it may offer a backup restore, settles
 * the home fragment's progress view, resets the result and clears loading. On success it handles
 * the launch intent, refreshes Analytics, reloads home and toasts an optional message.
 */
package app.listeners;

import android.text.TextUtils;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import app.backevent.DelayedAction;
import app.bean.DetailResponse;
import callback.AppUtils;
import app.click.ClickCallback;
import app.click.ClickHandler;
import app.dialog.RestoreDialog;
import app.event.Analytics;
import app.utils.ToastUtil;

public final class HomeCallback extends AppUtils {
     public final HomeActivity homeActivity;
    public final String message;

       public HomeCallback(HomeActivity activity,String message) {
        this.homeActivity=activity;this.message=message;
    }

    @Override
    public final void onError(String msg) {
        // The restore offer appears only for an empty error message while a backup file exists,
        // with no dimming behind the dialog.
        if (TextUtils.isEmpty(msg) && AppDatabase.getBackup().exists()) {
            RestoreDialog restoreDialog = new RestoreDialog(homeActivity);
            restoreDialog.dialog.getWindow().setDimAmount(0.0F);
            restoreDialog.dialog.show();
            restoreDialog.binding.confirm.setOnClickListener(new ClickHandler(restoreDialog, 11));
            restoreDialog.binding.cancel.setOnClickListener(new ClickCallback(restoreDialog, 15));
        }
        if (homeActivity.getHomeFragment().initialized) {
            homeActivity.getHomeFragment().binding.progressLayout.showContent();
        } else {
            // The fragment isn't initialized yet, so the work is deferred to a DelayedAction built
            // on this callback and posted one second later.
            App.post(new DelayedAction(this,21), 1000);
        }
        homeActivity.result = new DetailResponse();
        ToastUtil.show(msg);
        homeActivity.loading = false;
    }

    @Override
    public final void onSuccess() {
        homeActivity.handleIntent(homeActivity.getIntent());
        Analytics.refresh();
        homeActivity.loadHome();
        // The message given at construction is toasted only when non-empty, after loadHome has
        // been called.
        if (!TextUtils.isEmpty(message)) ToastUtil.show(message);

    }
}
