package app.tools;

import android.app.Activity;

import com.lvdoui6.android.tv.ui.activity.UserActivity;

import account.AdmApi;
import app.listeners.UserPackageCallback;

/** Work for an activity by kind: 23 asks the billing service for the plan list. */
public class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) AdmApi.packages(new UserPackageCallback((UserActivity) activity));
    }
}
