/*
 * Runs one of two startup steps for HomeActivity by kind. Kind 0 clears the busy flag. Any other
 * kind shows a notice dialog at most once per day, tracked by a date string in private shared
 * preferences.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import app.dialog.NoticeDialog;
import app.dialog.UrlExecDialog;

public final class HomeStartupTask implements Runnable {
    public final HomeActivity homeActivity;
    public final int kind;

      public HomeStartupTask(HomeActivity activity,int kind) {
        this.kind=kind;this.homeActivity=activity;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0->homeActivity.busy = false;
            default->{
                SharedPreferences prefs = homeActivity.getSharedPreferences("adm_url_exec_record", Context.MODE_PRIVATE);
                String lastExecutionDate = prefs.getString("last_exec_date", "");
                // This is plain string equality against homeActivity.today(), so any stored value
                // other than today's, including an empty one, triggers the dialog.
                boolean shouldExecute = TextUtils.isEmpty(lastExecutionDate) || !lastExecutionDate.equals(homeActivity.today());
                if (shouldExecute) {
                    Activity activity = new UrlExecDialog(homeActivity).activity;
                    NoticeDialog noticeDialog = new NoticeDialog(activity);
                    noticeDialog.mode = 0;
                    noticeDialog.show();
                    // The date is stored only after show(), so an exception while showing leaves
                    // the dialog due on the next run.
                    homeActivity.getSharedPreferences("adm_url_exec_record", Context.MODE_PRIVATE).edit().putString("last_exec_date", homeActivity.today()).apply();
                }
            }
        }

    }
}
