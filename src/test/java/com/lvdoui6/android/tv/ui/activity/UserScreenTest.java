/*
 * Robolectric tests for the user screen, plus the static helpers and fixtures that LiveScreenTest
 * also uses through a static import. setUp assigns a fresh Local server and home activity to
 * static fields, which reply(), click(), open() and config() then read, so it must run first.
 * Canned JSON is written with single quotes and converted by j(). The tests cover page links and
 * site choice, login and logout replies, and the plan and payment dialogs.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.*;
import static testing.Local.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.widget.TextView;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdouiqjj6.android.tv.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import account.AdmUserStore;
import app.bean.SiteBean;
import app.config.UserConfig;
import hawk.Hawk;
import setting.Updater;
import testing.Local;

@RunWith(RobolectricTestRunner.class)
public class UserScreenTest {
    /**
     * These are static so that helpers called from other test classes see the same server and
     * home.
     */
    static Local local;
    static HomeActivity home;

    static String j(String s) {
        // Every single quote becomes a double quote, so values written here cannot hold a literal
        // apostrophe.
        return s.replace('\'', '"');
    }

    static String user(String nick, int vip) {
        // vipendtime is vip times 88888888: 0 for a non-member and 88888888 for vip 1. Money 5 is
        // the balance that the plan dialog titles show.
        return j("{'code':1,'msg':'登录成功','data':{'userinfo':{'nickname':'" + nick + "','money':'5','vip':" + vip + ",'vipendtime':" + vip * 88888888 + ",'token':'t'}}}");
    }

    static void signIn(UserActivity a, int vip) {
        // Signs in by storing the account and refreshing the screen, with no request made.
        AdmUserStore.save(AdmUser.objectFromData(user("甲", vip)));
        UserActivity.updateUserInfo(a);
    }

    static Intent click(Activity a, int id) {
        // Returns the next started intent, or null when the click started nothing.
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String t) {
        waitFor(() -> t.equals(toast()));
    }

    static void reply(String path, String s) {
        // Adds the leading slash that the server paths use.
        local.replies.put("/" + path, j(s));
    }

    /** The app config that home loads: its data becomes Hawk "custom_config". */
    static void config(String s) {
        reply("config/1", s);
        // Reloads, then waits until Hawk holds exactly the converted text.
        home.loadConfig();
        waitFor(() -> j(s).equals(Hawk.getOrDefault("custom_config", "")));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Object v) {
        return ((TextView) v).getText().toString();
    }

    @Before
    public void setUp() {
        local = new Local();
        home = open(HomeActivity.class, null);
    }

    UserActivity open() {
        Intent started = click(home, R.id.user);
        assertEquals(UserActivity.class.getName(), started.getComponent().getClassName());
        return open(UserActivity.class, started);
    }

    // J25: the user screen's buttons
    @Test
    public void userScreenPages() {
        UserActivity a = open();
        String web = local.url("uploads/tvbox/web/");
        // Before sign-in, tapping the name reveals the login fields.
        click(a, R.id.userName);
        assertTrue(a.mBinding.loginGroup.isShown());
        signIn(a, 0);
        click(a, R.id.userName);
        assertEquals("您已登录,长按可退出登录", toast());
        Object[][] pages = {{R.id.history, HistoryActivity.class}, {R.id.payTutorial, "paytutorial"}, {R.id.setting, SettingNavActivity.class},
                {R.id.payProblem, "payproblem"}, {R.id.keep, KeepActivity.class}, {R.id.payRule, "payrule"}};
        for (Object[] p : pages) {
            Intent i = click(a, (int) p[0]);
            // Class entries expect that activity to start. String entries expect the web page path
            // plus .html in the url extra.
            assertEquals(p[1] instanceof Class ? ((Class<?>) p[1]).getName() : web + p[1] + ".html", i.hasExtra("url") ? i.getStringExtra("url") : i.getComponent().getClassName());
        }
        // Replaces the sites with A and B.
        UserConfig.Holder.INSTANCE.sites.clear();
        for (String key : new String[]{"a", "b"}) {
            SiteBean site = new SiteBean();
            site.setKey(key);
            site.setName(key.toUpperCase());
            UserConfig.Holder.INSTANCE.sites.add(site);
        }
        click(a, R.id.siteList);
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        // The site in use shows on this screen at once, on home once it is back, and both dialogs start at it.
        assertEquals("B", text(a.mBinding.siteList));
        // onResume is called directly to refresh home's site bar.
        home.onResume();
        assertEquals("B", text(home.binding.siteBar));
        home.binding.siteBar.performClick();
        assertEquals(1, ((AlertDialog) dialog()).getListView().getCheckedItemPosition());
        click(a, R.id.siteList);
        assertEquals(1, ((AlertDialog) dialog()).getListView().getCheckedItemPosition());
        config("{'about':'关于本机'}");
        click(a, R.id.about);
        assertEquals("关于本机", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Updater.Loader.INSTANCE.downloadUrl = "d";
        // Pressing update clears any stored download URL.
        click(a, R.id.update);
        assertNull(Updater.Loader.INSTANCE.downloadUrl);
    }

    // J26: account replies
    @Test
    public void accountReplies() {
        Hawk.put("adm_api", "http://127.0.0.1:1/");
        UserActivity a = open();
        a.mBinding.account.setText("u");
        a.mBinding.password.setText("p");
        // A reply without success shows its raw body. A good login whose index reply is {} toasts
        // success yet ends logged out.
        reply("api/user/login", "{}");
        click(a, R.id.login);
        waitToast("{}");
        reply("api/user/login", user("甲", 0));
        reply("api/user/index", "{}");
        click(a, R.id.login);
        waitToast("登录成功");
        waitFor(() -> !AdmUserStore.isLogin());
        reply("api/user/index", user("乙", 0));
        click(a, R.id.login);
        waitFor(() -> text(a.mBinding.userName).equals("乙"));
        // Opening the screen again checks the token and shows the name that check returns.
        reply("api/token/check", user("丙", 0));
        UserActivity b = open();
        waitFor(() -> text(b.mBinding.userName).equals("丙"));
        // Logout with no reply fails with HTTP 404 and keeps the login. With a reply, it logs out
        // and resets the label.
        b.mBinding.userName.performLongClick();
        waitToast("HTTP 404");
        assertTrue(AdmUserStore.isLogin());
        reply("api/user/logout", "{'code':1,'msg':'已退出'}");
        b.mBinding.userName.performLongClick();
        waitToast("已退出");
        assertFalse(AdmUserStore.isLogin());
        assertEquals("未登录，点击登录", text(b.mBinding.userName));
    }

    // J27: plans and payment
    @Test
    public void plansAndPayment() {
        // The service text from init appears on the payment dialog.
        reply("api/index/init", "{'data':{'site_config':{'service_qq':'QQ 1'}}}");
        UserActivity a = open();
        click(a, R.id.vip);
        assertEquals("请先登录", toast());
        // A vip 1 account is turned away as a permanent member.
        signIn(a, 1);
        click(a, R.id.vip);
        assertEquals("您已是永久会员", toast());
        signIn(a, 0);
        click(a, R.id.vip);
        assertTrue(dialog() instanceof ProgressDialog);
        waitToast("获取套餐列表失败HTTP 404");
        reply("api/vip/package", "{'code':1,'data':[]}");
        click(a, R.id.vip);
        waitToast("获取套餐列表为空");
        reply("api/vip/package", "{'code':1,'data':[{'id':'1'},{'id':'2'}]}");
        click(a, R.id.vip);
        waitFor(() -> !(dialog() instanceof ProgressDialog));
        AlertDialog plans = (AlertDialog) dialog();
        assertEquals("开通会员  余额：5", shadowOf(plans).getTitle().toString());
        // With two plans position 1 is checked, where the single-plan live test sees 0.
        assertEquals(1, plans.getListView().getCheckedItemPosition());
        plans.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialog() != plans);
        Dialog pay = dialog();
        assertEquals("请选择支付方式", text(pay.findViewById(R.id.version)));
        assertEquals("QQ 1", text(pay.findViewById(R.id.desc)));
        assertFalse(shadowOf(pay).isCancelable());
        // With no order reply the first method fails with HTTP 404. A code 0 reply toasts its
        // message and leaves vip at 0.
        pay.findViewById(R.id.wechat).performClick();
        waitToast("HTTP 404");
        reply("api/vip/order", "{'code':0,'msg':'未支付'}");
        pay.findViewById(R.id.alipay).performClick();
        waitToast("未支付");
        assertEquals(0, AdmUserStore.getUserInfo().getVip());
        pay.findViewById(R.id.cancel).performClick();
        assertFalse(pay.isShowing());
    }
}
