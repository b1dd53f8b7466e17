/*
 * Inflates the account layout and wires its buttons by position in an id table to three listener
 * classes, each given an offset number. initData shows the home site bar, paints the stored user,
 * requests the site config and, when a session exists, checks the token. updateUserInfo is static
 * and is what every path uses to repaint, reading AdmUserStore each time, so it reflects whatever
 * the latest callback stored. Login happens in a group of fields that showLogin reveals; a long
 * press on the user name logs out.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdoui6.android.tv.ui.custom.SiteBar;
import com.lvdouiqjj6.android.tv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import account.AdmApi;
import account.AdmUserStore;
import app.listeners.AdmLoginCallback;
import app.listeners.UserAboutClick;
import app.listeners.UserClickListener;
import app.listeners.UserInfoCallback;
import app.listeners.UserLogoutCallback;
import app.listeners.UserPageClick;
import app.listeners.UserTokenCallback;
import app.ui.base.BaseActivity;
import app.utils.ToastUtil;
import callback.AppUtils;

/** The account screen: who is signed in, membership, plans and the user's pages. */
public class UserActivity extends BaseActivity {
    public Binding mBinding;
    public AdmUser.DataBean.UserinfoBean userInfo;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        // The layout is inflated once, so repeated getBinding calls return the same views.
        if (mBinding == null) mBinding = new Binding(getLayoutInflater().inflate(R.layout.activity_user, null, false));
        return mBinding;
    }

    @Override
    public void initViews() {
        int[] ids = {R.id.userName, R.id.history, R.id.payTutorial, R.id.siteList, R.id.vip, R.id.setting, R.id.payProblem, R.id.update, R.id.keep, R.id.payRule, R.id.about};
        // The position in ids picks the listener: 0..3 go to UserPageClick(0..3), 4..6 to
        // UserClickListener(0..2), and 7..10 to UserAboutClick(0..3). For example, R.id.vip (4)
        // gets UserClickListener 0 and R.id.about (10) gets UserAboutClick 3, so reordering ids
        // changes what each button does.
        for (int i = 0; i < ids.length; i++) mBinding.root.findViewById(ids[i]).setOnClickListener(i < 4 ? new UserPageClick(this, i) : i < 7 ? new UserClickListener(this, i - 4) : new UserAboutClick(this, i - 7));
        // logout returns false when no one is signed in, so the long press is not consumed then.
        mBinding.userName.setOnLongClickListener(v -> logout());
        mBinding.root.findViewById(R.id.login).setOnClickListener(v -> login());
    }

    @Override
    public void initData() {
        mBinding.siteList.showHome();
        updateUserInfo(this);
        AdmApi.siteConfig();
        // The token is checked only when a session is stored; the logged-out screen needs no
        // server call.
        if (AdmUserStore.isLogin()) AdmApi.checkToken(new UserTokenCallback(this));
    }

    /** Shows the stored user (or the logged-out state) on the screen. */
    public static void updateUserInfo(UserActivity activity) {
        AdmUser.DataBean.UserinfoBean info = activity.userInfo = AdmUserStore.getUserInfo();
        Binding b = activity.mBinding;
        // A stored user without a live session is treated as logged out, and userInfo is cleared
        // so others read null.
        if (info == null || !AdmUserStore.isLogin()) {
            activity.userInfo = null;
            b.userName.setText("未登录，点击登录");
            b.vipInfo.setText("");
            b.money.setText("");
            return;
        }
        b.loginGroup.setVisibility(View.GONE);
        // An empty or null nickname falls back to the username.
        b.userName.setText(info.getNickname() == null || info.getNickname().isEmpty() ? info.getUsername() : info.getNickname());
        // The exact value 88888888 is tested before the vip count, so it takes the first branch
        // even when getVip is 0.
        if (info.getVipendtime() == 88888888L) b.vipInfo.setText("永久会员");
        else if (info.getVip() > 0) b.vipInfo.setText("会员到期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(info.getVipendtime() * 1000)));
        else b.vipInfo.setText("普通用户");
        // A null balance shows as "0".
        b.money.setText("余额：" + (info.getMoney() == null ? "0" : info.getMoney()));
    }

    public void showLogin() {
        mBinding.loginGroup.setVisibility(View.VISIBLE);
        mBinding.account.requestFocus();
    }

    public void openLogin() {
        showLogin();
    }

    /** Signs in, then fetches the user's full info (UserInfoCallback) and shows it. */
    private void login() {
        // The account is trimmed but the password is kept exactly as typed.
        String account = mBinding.account.getText().toString().trim();
        String password = mBinding.password.getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            ToastUtil.show("请输入账号和密码");
            return;
        }
        AdmLoginCallback login = new AdmLoginCallback();
        UserInfoCallback info = new UserInfoCallback();
        // The same anonymous callback goes to AdmApi.login and, from onResult, to AdmApi.userInfo.
        // onResult runs the login handling and onSuccess the user-info handling, and each repaints
        // the screen.
        AdmApi.login(account, password, new AppUtils() {
            @Override
            public void onResult(String result) {
                login.onResult(result);
                updateUserInfo(UserActivity.this);
                // The full info is requested only if the login left a stored session.
                if (AdmUserStore.isLogin()) AdmApi.userInfo(this);
            }

            @Override
            public void onSuccess(String result) {
                info.onSuccess(result);
                updateUserInfo(UserActivity.this);
            }

            @Override
            public void onError(String msg) {
                login.onError(msg);
            }
        });
    }

    private boolean logout() {
        if (!AdmUserStore.isLogin()) return false;
        AdmApi.logout(new UserLogoutCallback(this));
        return true;
    }

    /** Views of R.layout.activity_user that the screen changes. */
    public static final class Binding implements ViewBinding {
        public final View root, loginGroup;
        public final TextView userName, vipInfo, money;
        public final EditText account, password;
        public final SiteBar siteList;

        Binding(View root) {
            this.root = root;
            loginGroup = root.findViewById(R.id.loginGroup);
            userName = root.findViewById(R.id.userName);
            vipInfo = root.findViewById(R.id.vipInfo);
            money = root.findViewById(R.id.money);
            account = root.findViewById(R.id.account);
            password = root.findViewById(R.id.password);
            siteList = root.findViewById(R.id.siteList);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
