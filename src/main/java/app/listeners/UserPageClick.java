/*
 * Dispatches user-screen clicks by mode. Mode 0 shows the login prompt when nobody is logged in,
 * and otherwise a toast. Mode 1 opens history and mode 2 opens the paytutorial web page. Any other
 * mode opens a SiteDialog starting at the site list's current position.
 */
package app.listeners;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.HistoryActivity;
import com.lvdoui6.android.tv.ui.activity.UserActivity;
import com.lvdoui6.android.tv.ui.activity.WebActivity;

import dialog.SiteDialog;
import account.AdmUserStore;
import user.UrlUtil;
import app.utils.ToastUtil;

public final class UserPageClick implements View.OnClickListener {
    public final int mode;
    public final UserActivity activity;

    public UserPageClick(UserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                if (!AdmUserStore.isLogin() ){
                    activity.showLogin();
                    // Returning here keeps the already-logged-in toast from appearing after the
                    // login prompt.
                    return;
                }
                ToastUtil.show("您已登录,长按可退出登录");
            }
            case 1 -> HistoryActivity.start(activity);
            case 2 -> WebActivity.start(activity, UrlUtil.getAbsDir("uploads/tvbox/web/paytutorial.html"));
            default -> {
                // The position is read before the dialog is built and copied into its state, so
                // the dialog starts at the list's current item.
                int position = activity.mBinding.siteList.getPosition();
                SiteDialog siteDialog = new SiteDialog(activity);
                siteDialog.state.position = position;
                siteDialog.show();
            }
        }
    }
}
