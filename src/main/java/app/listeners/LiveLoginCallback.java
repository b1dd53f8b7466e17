/*
 * Ends a LiveActivity login: both outcomes log, toast and then call afterLogin.
 */
package app.listeners;

import android.util.Log;

import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import callback.AppUtils;
import app.utils.ToastUtil;

public final class LiveLoginCallback extends AppUtils {
    public final LiveActivity liveActivity;
    
     public LiveLoginCallback(LiveActivity activity){
        this.liveActivity=activity;
    }

    @Override
    public final void onError(String msg) {
        Log.d("TAG", "error: " + msg);
        ToastUtil.show(msg);
        liveActivity.afterLogin();
    }

    @Override
    public final void onSuccess(String result) {
        Log.d("TAG", "success");
        ToastUtil.show("登录成功");
        // On success setVipState(false) runs before afterLogin. The error path skips it and toasts
        // the server message instead.
        liveActivity.setVipState(false);
        liveActivity.afterLogin();
    }
}
