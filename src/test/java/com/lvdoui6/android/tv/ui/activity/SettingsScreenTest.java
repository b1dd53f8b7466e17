/*
 * Robolectric tests for the settings screens, reached by walking from home to the user screen, its
 * settings menu and the settings page, each hop asserting the class just started. A Local server
 * answers the account, update, config and wallpaper paths, and setUp points the active config at
 * its /cfg path. The tests press rows and check the resulting dialog titles, toasts, labels and
 * stored prefs. They also cover app reset, player options, update checks and config reloads.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.lvdouiqjj6.android.tv.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.UserConfig;
import app.tasks2.TaskRunnable;
import bean.ConfigEntry;
import exo.ExoUtil;
import prefs.Prefs;
import setting.AppSettings;
import setting.Updater;
import testing.Local;
import utils.ResUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private Local local;

    @Before
    public void setUp() {
        local = new Local();
        UserConfig.Holder.INSTANCE.setting = ConfigEntry.find(local.url("cfg"), 0);
    }

    /**
     * Unlike the polling helper in the search tests, this expects the start to have happened
     * already and fails if its class differs.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        var started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private UserActivity user() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.user).performClick();
        return next(home, UserActivity.class);
    }

    private SettingNavActivity nav() {
        UserActivity user = user();
        user.findViewById(R.id.setting).performClick();
        return next(user, SettingNavActivity.class);
    }

    private SettingActivity settings() {
        SettingNavActivity nav = nav();
        nav.binding.setting.performClick();
        return next(nav, SettingActivity.class);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String title() {
        // Appending "" turns a missing title into the text null instead of throwing.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle() + "";
    }

    @Test
    public void settingsRowsRunTheirHandlers() {
        SettingActivity s = settings();
        SettingActivity.Binding b = s.mBinding;
        b.option.performClick();
        assertEquals("选项", title());
        b.liveText.performClick();
        assertEquals("直播配置地址", title());
        // With configEnabled cleared, a click on vod sets type 1 and a long press on wall sets
        // type 2, and typeText then opens a history dialog.
        s.configEnabled = false;
        b.wallText.performClick();
        b.vodText.performClick();
        assertEquals(1, s.type);
        b.wallText.performLongClick();
        assertEquals(2, s.type);
        b.typeText.performClick();
        assertEquals("直播配置历史", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        b.custom.performClick();
        next(s, SettingCustomActivity.class);
        b.danmu.performClick();
        next(s, SettingDanmuActivity.class);
        b.player.performClick();
        next(s, SettingPlayerActivity.class);
        b.wallpaperText.performLongClick();
        assertEquals("已开启自动背景", toast());
        b.autoBackup.performLongClick();
        assertEquals("自动备份：开", b.backupText.getText().toString());
        // The level cycles: from a stored 4, one click wraps to 1 and the next gives 2.
        Prefs.put("level", 4);
        b.levelText.performClick();
        assertEquals(1, AppSettings.getLevel());
        b.levelText.performClick();
        assertEquals("等级：2", b.levelText.getText().toString());
        assertEquals("版本：1.0", b.versionText.getText().toString());
        // A click swaps the version label for the build description.
        b.versionText.performClick();
        assertEquals("leanback-java-armeabi_v7a", b.versionText.getText().toString());
        // Storage write permission is granted first so the backup can go ahead.
        shadowOf(s.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        b.backupText.performClick();
        Local.waitFor(() -> "备份成功".equals(toast()));
        // Clearing the label lets the wait detect the freshly computed size.
        b.cacheText.setText("");
        b.cacheText.performClick();
        Local.waitFor(() -> b.cacheText.getText().toString().endsWith(" KB"));
        b.more.performClick();
        assertEquals("更多", title());
        b.wallpaperText.performClick();
        assertEquals("壁纸", title());
        b.editConfig.performClick();
        assertEquals("编辑配置", title());
        b.history.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void navOpensSettingsAndResetsTheAppOnBothOutcomes() {
        SettingNavActivity nav = nav();
        nav.binding.custom.performClick();
        next(nav, SettingCustomActivity.class);
        // The tip shows only while the reset row has focus.
        View.OnFocusChangeListener focus = nav.binding.reset.getOnFocusChangeListener();
        focus.onFocusChange(nav.binding.reset, true);
        assertEquals(View.VISIBLE, nav.binding.tip.getVisibility());
        focus.onFocusChange(nav.binding.reset, false);
        assertEquals(View.GONE, nav.binding.tip.getVisibility());
        // Reset is tried without a logout reply and then with a successful one. Scale is set to 2
        // before each try, so the wait proves that both outcomes reset it to 0.
        for (String reply : new String[]{null, "{\"code\":1,\"msg\":\"ok\"}"}) {
            if (reply != null) local.replies.put("/api/user/logout", reply);
            Prefs.put("scale", 2);
            nav.binding.reset.performClick();
            assertEquals(nav.getString(R.string.dialog_reset_app), title());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Local.waitFor(() -> AppSettings.getScale() == 0);
        }
        // After reset, the redirect base points at the local server.
        assertEquals(local.url(""), Prefs.getString("redirect_base"));
    }

    @Test
    public void playerSettingsCycleAndOpenTheirDialogs() throws Exception {
        SettingActivity s = settings();
        s.mBinding.player.performClick();
        SettingPlayerActivity p = next(s, SettingPlayerActivity.class);
        SettingPlayerActivity.Binding b = p.mBinding;
        // Each click moves scale on to the next label, ending at default after five.
        for (String scale : new String[]{"16:9", "4:3", "填充", "裁剪", "默认"}) {
            b.scale.performClick();
            assertEquals(scale, b.scaleText.getText().toString());
        }
        b.decode.performClick();
        assertEquals("软解", b.decodeText.getText().toString());
        b.caption.performClick();
        assertEquals("开", b.captionText.getText().toString());
        b.flag.performClick();
        assertEquals(1, AppSettings.getFlag());
        // Switching player restores hardware decode and hides the http row, and switching again
        // shows it.
        b.player.performClick();
        assertEquals("硬解", b.decodeText.getText().toString());
        assertEquals(View.GONE, b.http.getVisibility());
        b.player.performClick();
        assertEquals(View.VISIBLE, b.http.getVisibility());
        b.http.performClick();
        assertEquals(1, ExoUtil.http);
        Prefs.put("exo_buffer", 20);
        // The slider does not show the raw pref: with 20 stored it reads 15.
        b.buffer.performClick();
        assertEquals(15f, ((Slider) ShadowDialog.getLatestDialog().findViewById(R.id.slider)).getValue(), 0);
        Prefs.put("live_url", "http://tv/live.m3u");
        b.live.performClick();
        Dialog live = ShadowDialog.getLatestDialog();
        assertEquals((int) (ResUtil.getScreenWidth() * 0.55f), live.getWindow().getAttributes().width);
        assertEquals(18, ((TextView) live.findViewById(R.id.text)).getSelectionStart());
        assertTrue(((TextView) live.findViewById(R.id.info)).getText().toString().contains(":9898"));
        for (String url : new String[]{local.url("a.m3u"), local.url("b.m3u")}) {
            // Each URL is posted to /action and the main looper idled so the update runs. The
            // field keeps a.m3u because the dialog is closed after the first push, so the second
            // no longer reaches it.
            HomeScreenTest.phone("POST", "/action", "type=3&url=" + url);
            shadowOf(getMainLooper()).idle();
            assertEquals(local.url("a.m3u"), ((TextView) live.findViewById(R.id.text)).getText().toString());
            live.findViewById(R.id.negative).performClick();
            shadowOf(getMainLooper()).idle();
        }
        b.speed.performClick();
        assertEquals("默认倍速", title());
        b.tunnel.performClick();
        assertEquals("开", b.tunnelText.getText().toString());
    }

    @Test
    public void updateCheckOffersOnlyANewVersion() {
        // The %s in the template is the offered version, and the version in the reply is 1.0.
        String reply = "{\"code\":1,\"data\":{\"enforce\":1,\"packagesize\":\"1\",\"downloadurl\":\"d.apk\",\"version\":\"1.0\",\"newversion\":\"%s\",\"upgradetext\":\"修复\"}}";
        local.replies.put("/api/version/check", String.format(reply, "1.0"));
        SettingActivity s = settings();
        s.mBinding.update.performClick();
        assertEquals("正在检查更新", toast());
        // The same version only records the download URL and shows no dialog. Without packagesize,
        // the long-press check records enforce but still shows none.
        Local.waitFor(() -> "d.apk".equals(Updater.Loader.INSTANCE.downloadUrl));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        local.replies.put("/api/version/check", reply.replace("\"packagesize\":\"1\",", ""));
        s.mBinding.update.performLongClick();
        Local.waitFor(() -> Updater.Loader.INSTANCE.enforce == 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A newer version checked from the user screen's update button opens a dialog naming it.
        local.replies.put("/api/version/check", String.format(reply, "1.1"));
        user().findViewById(R.id.update).performClick();
        Local.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 1.1", title());
    }

    @Test
    public void configLoadsFetchParseAndReport() throws Exception {
        // The config lists site a and a wallpaper served by the local server.
        local.replies.put("/cfg", "{\"sites\":[{\"key\":\"a\"}],\"wallpaper\":\"" + local.url("w.png") + "\"}");
        local.replies.put("/w.png", "PNG");
        SettingActivity s = settings();
        s.mBinding.reload.performClick();
        Local.waitFor(() -> "配置已更新".equals(toast()));
        assertEquals("a", UserConfig.Holder.INSTANCE.sites.get(0).getKey());
        assertEquals("PNG", Files.readString(utils.FileStore.wall(0).toPath()));
        // Enabled inline JSON is parsed instead of fetching /cfg, which makes b the home site.
        UserConfig.Holder.INSTANCE.setting.setJson("{\"sites\":[{\"key\":\"b\"}]}");
        UserConfig.Holder.INSTANCE.setting.setEnabled(true);
        // Clearing toasts lets the wait see a new toast with the same text.
        ShadowToast.reset();
        s.mBinding.reload.performClick();
        Local.waitFor(() -> "配置已更新".equals(toast()));
        assertEquals("b", UserConfig.Holder.INSTANCE.getHome().getKey());
        // Truncated JSON reports a failure, dismisses the dialog and leaves home at b.
        UserConfig.Holder.INSTANCE.setting.setJson("{\"sites\":[{\"key\":");
        s.mBinding.reload.performClick();
        Local.waitFor(() -> toast().startsWith("配置获取失败："));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("b", UserConfig.Holder.INSTANCE.getHome().getKey());
        // A wallpaper URL with no reply reports HTTP 404 and removes the stored wallpaper.
        UserConfig.Holder.INSTANCE.setting.setJson("{\"wallpaper\":\"" + local.url("none.png") + "\"}");
        s.mBinding.reload.performClick();
        Local.waitFor(() -> "壁纸获取失败：HTTP 404".equals(toast()));
        assertFalse(utils.FileStore.wall(0).exists());
        File file = new File(s.getCacheDir(), "d");
        // run() downloads the URL into the file on the test thread.
        new TaskRunnable(file, local.url("w.png"), 19).run();
        assertEquals("PNG", Files.readString(file.toPath()));
    }
}
