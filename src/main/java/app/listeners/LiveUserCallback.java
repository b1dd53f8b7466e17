/*
 * Parses the account reply for LiveActivity, stores it in AdmUserStore and decides the VIP state.
 * A failed request finishes the activity.
 */
package app.listeners;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import callback.AppUtils;
import account.AdmUserStore;
import app.utils.ToastUtil;

public final class LiveUserCallback extends AppUtils {

    public final LiveActivity liveActivity;

     public LiveUserCallback(LiveActivity activity) {
        this.liveActivity=activity;
    }

    @Override
    public final void onError(String response) {
        liveActivity.finish();
    }

    @Override
    public final void onSuccess(String response) {
        liveActivity.admUser = AdmUser.objectFromData(response);
        // Any missing level or a code other than 1 clears the stored user, then falls through to
        // the non-VIP path below.
        if (liveActivity.admUser == null || liveActivity.admUser.getCode() != 1 || liveActivity.admUser.getData() == null || liveActivity.admUser.getData().getUserinfo() == null) {
            AdmUserStore.save(null);
        } else {
            liveActivity.userInfo = liveActivity.admUser.getData().getUserinfo();
            if (liveActivity.userInfo != null) {
                AdmUserStore.save(liveActivity.admUser);
                // A vip value above 0 sets isVip and returns early. VIP state is switched on only
                // while the player is idle.
                if (liveActivity.userInfo.getVip() > 0) {
                    if (!liveActivity.players.isPlaying()) {
                        liveActivity.setVipState(true);
                    }
                    liveActivity.isVip = true;
                    return;
                }
            }
        }
        liveActivity.setVipState(false);
        ToastUtil.prompt(liveActivity);
        // Non-VIP path: VIP state is turned off, a prompt is shown and LiveTask kind 2 is posted
        // without delay.
        App.post(new LiveTask(liveActivity,2));
    }
}
