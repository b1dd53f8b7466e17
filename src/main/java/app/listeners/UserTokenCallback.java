/*
 * Handles a token check for the user screen. A successful response that parses, has code 1 and
 * carries data replaces the stored user. In every success case the screen is then redrawn through
 * updateUserInfo.
 */
package app.listeners;

import android.util.Log;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdoui6.android.tv.ui.activity.UserActivity;

import account.AdmUserStore;
import callback.AppUtils;

public final class UserTokenCallback extends AppUtils {
    public final UserActivity activity;

    public UserTokenCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String error) {
        // Errors are only written to the debug log; the stored user and the screen stay unchanged.
        Log.d("TAG", "token有效: " + error);
    }

    @Override
    public final void onSuccess(String result) {
        AdmUser admUser = AdmUser.objectFromData(result);
        if (admUser != null && admUser.getCode() == 1 && admUser.getData() != null) {
            AdmUserStore.setUser(admUser);
            UserActivity.updateUserInfo(activity);
        } else {
            // A rejected or unparseable response still redraws the screen, but the stored user is
            // left as it was.
            UserActivity.updateUserInfo(activity);
        }
    }
}
