/*
 * On success, calls Analytics init, reset and sync in that order, then passes the stored CastInfo
 * to the home screen's onCastEvent. Errors only show a toast.
 */
package app.listeners;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import callback.AppUtils;
import app.event.Analytics;
import cast.CastInfo;
import app.utils.ToastUtil;

public final class HomeCastCallback extends AppUtils {
    public final HomeActivity activity;
    public final CastInfo castInfo;

    public HomeCastCallback(HomeActivity activity, CastInfo castInfo) {
        this.activity = activity;
        this.castInfo = castInfo;
    }

    @Override
    public final void onError(String errMsg) {
        ToastUtil.show(errMsg);
    }

    @Override
    public final void onSuccess() {
        Analytics.init();
        Analytics.reset();
        Analytics.sync();
        activity.onCastEvent(castInfo);
    }
}
