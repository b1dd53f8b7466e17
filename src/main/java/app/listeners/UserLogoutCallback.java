/*
 * Handles a logout result. On success the stored user is set to null, the message is shown and
 * UserActivity.updateUserInfo redraws the screen. On error only the message is shown.
 */
package app.listeners;

import com.lvdoui6.android.tv.ui.activity.UserActivity;

import account.AdmUserStore;
import callback.AppUtils;
import app.utils.ToastUtil;

public final class UserLogoutCallback extends AppUtils {
    public final UserActivity activity;

    public UserLogoutCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public final void onSuccess(String msg) {
        AdmUserStore.setUser(null);
        ToastUtil.show(msg);
        UserActivity.updateUserInfo(activity);
    }
}
