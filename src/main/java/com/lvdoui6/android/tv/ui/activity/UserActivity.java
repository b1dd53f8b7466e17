package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import app.bean.SiteBean;
import app.config.UserConfig;
import app.listeners.AdmLoginCallback;
import app.listeners.UserAboutClick;
import app.listeners.UserClickListener;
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
        if (mBinding == null) mBinding = new Binding(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initViews() {
        Binding b = mBinding;
        b.userName.setOnClickListener(new UserPageClick(this, 0));
        b.userName.setOnLongClickListener(v -> logout());
        b.history.setOnClickListener(new UserPageClick(this, 1));
        b.payTutorial.setOnClickListener(new UserPageClick(this, 2));
        b.siteList.setOnClickListener(new UserPageClick(this, 3));
        b.vip.setOnClickListener(new UserClickListener(this, 0));
        b.setting.setOnClickListener(new UserClickListener(this, 1));
        b.payProblem.setOnClickListener(new UserClickListener(this, 2));
        b.update.setOnClickListener(new UserAboutClick(this, 0));
        b.keep.setOnClickListener(new UserAboutClick(this, 1));
        b.payRule.setOnClickListener(new UserAboutClick(this, 2));
        b.about.setOnClickListener(new UserAboutClick(this, 3));
        b.login.setOnClickListener(v -> login());
    }

    @Override
    public void initData() {
        UserConfig config = UserConfig.Holder.INSTANCE;
        SiteBean home = config.getHome();
        int position = config.sites.indexOf(home);
        if (position >= 0) mBinding.siteList.setSite(position, home.getName());
        updateUserInfo(this);
        AdmApi.siteConfig();
        if (AdmUserStore.isLogin()) AdmApi.checkToken(new UserTokenCallback(this));
    }

    /** Shows the stored user (or the logged-out state) on the screen. */
    public static void updateUserInfo(UserActivity activity) {
        AdmUser.DataBean.UserinfoBean info = activity.userInfo = AdmUserStore.getUserInfo();
        Binding b = activity.mBinding;
        if (info == null || !AdmUserStore.isLogin()) {
            activity.userInfo = null;
            b.userName.setText("未登录，点击登录");
            b.vipInfo.setText("");
            b.money.setText("");
            return;
        }
        b.loginGroup.setVisibility(View.GONE);
        b.userName.setText(info.getNickname() == null || info.getNickname().isEmpty() ? info.getUsername() : info.getNickname());
        if (info.getVipendtime() == 88888888L) b.vipInfo.setText("永久会员");
        else if (info.getVip() > 0) b.vipInfo.setText("会员到期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(info.getVipendtime() * 1000)));
        else b.vipInfo.setText("普通用户");
        b.money.setText("余额：" + (info.getMoney() == null ? "0" : info.getMoney()));
    }

    public void showLogin() {
        mBinding.loginGroup.setVisibility(View.VISIBLE);
        mBinding.account.requestFocus();
    }

    public void openLogin() {
        showLogin();
    }

    private void login() {
        String account = mBinding.account.getText().toString().trim();
        String password = mBinding.password.getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            ToastUtil.show("请输入账号和密码");
            return;
        }
        AdmLoginCallback callback = new AdmLoginCallback();
        AdmApi.login(account, password, new AppUtils() {
            @Override
            public void onResult(String result) {
                callback.onResult(result);
                updateUserInfo(UserActivity.this);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    private boolean logout() {
        if (!AdmUserStore.isLogin()) return false;
        AdmApi.logout(new UserLogoutCallback(this));
        return true;
    }

    /** Views of R.layout.activity_user. */
    public static final class Binding implements ViewBinding {
        public final LinearLayout root;
        public final TextView userName, vipInfo, money, login, vip, setting, payProblem, history, payTutorial, update, keep, payRule, about;
        public final LinearLayout loginGroup;
        public final EditText account, password;
        public final SiteBar siteList;

        Binding(LayoutInflater inflater) {
            root = (LinearLayout) inflater.inflate(R.layout.activity_user, null, false);
            userName = root.findViewById(R.id.userName);
            vipInfo = root.findViewById(R.id.vipInfo);
            money = root.findViewById(R.id.money);
            loginGroup = root.findViewById(R.id.loginGroup);
            account = root.findViewById(R.id.account);
            password = root.findViewById(R.id.password);
            login = root.findViewById(R.id.login);
            vip = root.findViewById(R.id.vip);
            setting = root.findViewById(R.id.setting);
            payProblem = root.findViewById(R.id.payProblem);
            history = root.findViewById(R.id.history);
            payTutorial = root.findViewById(R.id.payTutorial);
            siteList = root.findViewById(R.id.siteList);
            update = root.findViewById(R.id.update);
            keep = root.findViewById(R.id.keep);
            payRule = root.findViewById(R.id.payRule);
            about = root.findViewById(R.id.about);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
