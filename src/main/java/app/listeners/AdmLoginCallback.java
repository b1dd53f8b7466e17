/*
 * Parses the login reply; a user with code 1 is saved to AdmUserStore and its message is shown.
 * Any other reply, or one that parses to null, is shown as the raw text.
 */
package app.listeners;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import callback.AppUtils;
import account.AdmUserStore;
import app.utils.ToastUtil;

public final class AdmLoginCallback extends AppUtils {

    @Override
    public final void onError(String errMsg) {
        ToastUtil.show(errMsg);
    }

    @Override
    public final void onResult(String result) {
        AdmUser admUser = AdmUser.objectFromData(result);
        if (admUser != null && admUser.getCode() == 1) {
            AdmUserStore.save(admUser);
            result = admUser.getMsg();
        }
        ToastUtil.show(result);
    }
}
