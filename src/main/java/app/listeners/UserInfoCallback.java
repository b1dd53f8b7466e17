/*
 * Parses a user response and passes it to AdmUserStore.setUser only when it parsed, has code 1 and
 * carries data. In every other case setUser receives null.
 */
package app.listeners;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import account.AdmUserStore;
import callback.AppUtils;

public final class UserInfoCallback extends AppUtils {
    @Override
    public final void onSuccess(String result) {
        AdmUser admUser = AdmUser.objectFromData(result);
        if (admUser != null && admUser.getCode() == 1 && admUser.getData() != null) {
            AdmUserStore.setUser(admUser);
        } else {
            AdmUserStore.setUser(null);
        }
    }
}
