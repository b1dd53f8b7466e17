/*
 * Click handler for the user screen, chosen by mode. Mode 0 runs ActivityTask 23 for logged-in
 * users who are not permanent members. Mode 1 opens SettingNavActivity. Any other mode opens
 * WebActivity with a page address built by AdmApi.url from a fixed relative path.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;
import com.lvdoui6.android.tv.ui.activity.UserActivity;
import com.lvdoui6.android.tv.ui.activity.WebActivity;

import java.util.Objects;

import account.AdmApi;
import account.AdmUserStore;
import app.tools.ActivityTask;
import app.utils.ToastUtil;

public final class UserClickListener implements View.OnClickListener {
    public final int mode;
    public final UserActivity activity;

    public UserClickListener(UserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                UserActivity a = activity;
                Objects.requireNonNull(a);
                // A user who is not logged in gets a toast asking them to log in, and the login
                // screen opens; no task runs.
                if (!AdmUserStore.isLogin()) {
                    ToastUtil.show("请先登录");
                    a.openLogin();
                } else {
                    // A vipendtime of exactly 88888888 counts as permanent membership: a toast
                    // says so and the click ends without showing progress.
                    if (a.userInfo.getVipendtime() == 88888888L) {
                        ToastUtil.show("您已是永久会员");
                        return;
                    }
                    // Progress is shown first, then App.execute receives the ActivityTask built
                    // with the activity and 23.
                    ToastUtil.showProgress(a);
                    App.execute(new ActivityTask(a, 23));
                }
                break;
            case 1:
                Activity act2 = activity;
                Objects.requireNonNull(act2);
                act2.startActivity(new Intent(act2, SettingNavActivity.class));
                break;
            default:
                UserActivity a2 = activity;
                Objects.requireNonNull(a2);
                WebActivity.start(a2, AdmApi.url("uploads/tvbox/web/payproblem.html"));
                break;
        }
    }


}
