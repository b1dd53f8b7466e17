/*
 * Robolectric tests of HomeActivity against a local mock server from testing.Local. They cover
 * config loading with fallback and retry, the server wallpaper, the home buttons, the daily notice
 * and timers, load results and the HTTP actions the app serves to a phone, layout and focus
 * scrolling, and the random text list. serve runs before each test: it adds a PNG route and resets
 * config singletons that would otherwise carry state between tests. Most tests then call ready.
 * Replies are keyed by request path in local.replies, so a test decides what the app receives by
 * adding or clearing entries before the app asks.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.Local.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdouiqjj6.android.tv.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bean.SiteBean;
import app.config.UserConfig;
import app.listeners.*;
import app.player.HomeFragment;
import app.ui.binding.HomeBinding;
import app.tasks.DispatchTask;
import bean.ConfigEntry;
import config.AdmConfig;
import config.WallpaperConfig;
import event.RefreshEvent;
import hawk.Hawk;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import prefs.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testing.Local;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Served at /config/1. Its notice key drives the notice dialog in j10 and the stored values
     * checked in j7.
     */
    static final String CONFIG = "{\"notice\":\"hi\"}";
    Local local;
    HomeActivity a;

    /** Starts the local server (PNG at /p.png, config at /config/1) with the app's statics reset. */
    static Local serve() throws Exception {
        Local local = new Local();
        // A relative path, so the tests must run from the project directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/wallpaper_1.png"));
        // The default dispatcher is kept so every path other than /p.png still gets the replies in
        // local.replies.
        Dispatcher plain = local.server.getDispatcher();
        local.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                return r.getPath().equals("/p.png") ? new MockResponse().setBody(new Buffer().write(png)) : plain.dispatch(r);
            }
        });
        local.replies.put("/config/1", CONFIG);
        // Resets shared singletons so that no config, wallpaper or site list from an earlier test
        // leaks in.
        AdmConfig.INSTANCE.update("{}");
        WallpaperConfig.setDrawable(null);
        UserConfig.Holder.INSTANCE.sites.clear();
        return local;
    }

    static HomeActivity ready() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A loaded config with loading cleared means the start-up fetch has finished, so tests
        // begin from a settled screen.
        waitFor(() -> a.getConfigState().loaded && !a.loading);
        return a;
    }

    /** A phone's request to the app's local server. */
    static String phone(String method, String path, String form) throws Exception {
        // A null form sends no body, which OkHttp requires for GET.
        okhttp3.RequestBody body = form == null ? null : okhttp3.RequestBody.create(form, okhttp3.MediaType.get("application/x-www-form-urlencoded"));
        // This reaches the app's own server on server.Server.PORT, not the mock server.
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1:" + server.Server.PORT + path).method(method, body).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    boolean started(Class<?> type) {
        // Drains started intents until one matches. Intents before the match are consumed, and
        // later ones stay queued.
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) if (next.getComponent().getClassName().equals(type.getName())) return true;
        return false;
    }

    @Before
    public void setUp() throws Exception {
        local = serve();
    }

    @Test
    public void j7ConfigFallsBackThroughFourAddressesAndRetries() {
        // With no replies every config address fails. The network error toast shows and handler
        // message 1 is left pending for a retry.
        local.replies.clear();
        a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.handler.hasMessages(1));
        // Only the fourth address answers, so the retry succeeds through the fallback.
        local.replies.put("/config/4", CONFIG);
        waitFor(() -> a.getConfigState().loaded);
        assertEquals(CONFIG, a.configJson);
        assertEquals("hi", AdmConfig.INSTANCE.get("notice"));
        // The same JSON ends up in prefs, in the app_data preferences and, merged, in app_config.
        assertEquals(CONFIG, Prefs.getString("adm_url"));
        assertTrue(Prefs.getString("app_config").contains("hi"));
        assertEquals(CONFIG, a.getSharedPreferences("app_data", 0).getString("xiao_hc", ""));
    }

    @Test
    public void j8WallpaperFromServerReloadsOnlyOnType7() {
        // home_ui_1 points at the PNG that serve routes.
        local.replies.put("/config/1", "{\"home_ui_1\":\"" + local.url("p.png") + "\"}");
        a = ready();
        // The loaded config's wallpaper shows on this start.
        waitFor(() -> WallpaperConfig.Holder.instance.drawable != null);
        Drawable first = WallpaperConfig.Holder.instance.drawable;
        // Refresh type 1 keeps the same drawable object. Type 7 loads it again, which gives a
        // different instance.
        RefreshEvent.post(1);
        assertSame(first, WallpaperConfig.Holder.instance.drawable);
        RefreshEvent.post(7);
        waitFor(() -> WallpaperConfig.Holder.instance.drawable != null && WallpaperConfig.Holder.instance.drawable != first);
    }

    @Test
    public void j9HomeButtonsOpenSitesServicePushLive() {
        for (String name : new String[]{"A", "B"}) {
            SiteBean site = new SiteBean();
            site.setKey(name);
            site.setName(name);
            UserConfig.Holder.INSTANCE.sites.add(site);
        }
        // A site picked before a restart is the one the button shows and its dialog starts at.
        Hawk.put("home_site", "B");
        a = ready();
        assertEquals("B", a.binding.siteBar.getText().toString());
        a.binding.siteBar.performClick();
        // B is the second of the two sites added, so index 1 is checked.
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        a.binding.service.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), intent.getComponent().getClassName());
        // Both the service and push buttons open their activity with tab extra 2.
        assertEquals(2, intent.getIntExtra("tab", 0));
        a.binding.push.performClick();
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("tab", 0));
        a.binding.live.performClick();
        assertEquals(LiveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j10NoticeOnceADayBusyBackAndFocusTimers() {
        a = ready();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        // Today's date is recorded when the notice shows, so a second start-up task the same day
        // shows no new dialog.
        assertEquals(a.today(), a.getSharedPreferences("adm_url_exec_record", 0).getString("last_exec_date", ""));
        notice.dismiss();
        new HomeStartupTask(a, 1).run();
        assertSame(notice, ShadowDialog.getLatestDialog());
        a.refresh();
        // refresh sets busy and clears it later. Back sets waiting and clears it after a delay.
        assertTrue(a.busy);
        waitFor(() -> !a.busy);
        a.onBackPressed();
        assertTrue(a.waiting);
        waitFor(() -> !a.waiting);
        a.loading = true;
        // Delayed task kind 2 clears loading at once, while the toolbar only becomes focusable
        // later.
        new HomeDelayedTask(a, 2).run();
        assertFalse(a.loading);
        waitFor(() -> a.binding.toolbar.isFocusable());
    }

    @Test
    public void j11HomeLoadResults() throws Exception {
        a = ready();
        HomeFragment f = a.getHomeFragment();
        File backup = AppDatabase.getBackup();
        backup.getParentFile().mkdirs();
        // The backup file must exist before the load. The dialog checked below then contains the
        // home_restore string.
        backup.createNewFile();
        f.binding.progressLayout.showProgress();
        a.loading = true;
        UserConfig.Holder.INSTANCE.setting = ConfigEntry.find("", 0);
        UserConfig.Holder.INSTANCE.load(new HomeCallback(a, ""));
        waitFor(() -> !a.loading);
        assertTrue(shadowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).innerText().contains(a.getString(R.string.home_restore)));
        assertEquals(1, f.binding.progressLayout.state);
        assertNotNull(a.result);
        assertFalse(a.loading);
        new HomeCallback(a, "好了").onSuccess();
        waitFor(() -> "好了".equals(ShadowToast.getTextOfLatestToast()));
        // The phone page for tab 3 carries a type 3 field.
        assertTrue(phone("GET", "/?tab=3", null).contains("name=type value=3"));
        // type=1 with no url answers the text "url".
        assertEquals("url", phone("POST", "/action", "type=1"));
        // The none path has no reply, so fetching that config fails and a failure toast shows.
        phone("POST", "/action", "type=1&url=none&name=M");
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("配置获取失败"));
        // With a reply at /cast the switch succeeds under the name N, and the analytics entry
        // recorded just before is cleared.
        local.replies.put("/cast", "{\"sites\":[{\"name\":\"A\"}]}");
        app.event.Analytics.record("x");
        phone("POST", "/action", "type=1&url=cast&name=N");
        waitFor(() -> "已切换配置：N".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Hawk.contains("analytics"));
        local.replies.put("/live.txt", "a,http://v/a");
        // type 3 opens the live screen and saves the url to prefs. type 2 opens the video screen.
        phone("POST", "/action", "type=3&url=" + local.url("live.txt"));
        waitFor(() -> started(LiveActivity.class));
        assertEquals(local.url("live.txt"), Prefs.getString("live_url"));
        phone("POST", "/action", "type=2&url=http://v/1.m3u8");
        waitFor(() -> started(VideoActivity.class));
        assertFalse(a.busy);
        a.binding.siteBar.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor(() -> a.busy);
        // On pager page 1, the refresh task followed by dispatch kind 13 leaves progress state 0
        // and videoUrl null. On page 0 the refresh task alone gives state 1.
        a.binding.pager.setCurrentItem(1);
        f.binding.progressLayout.showProgress();
        a.refreshTask.run();
        f.videoUrl = null;
        new DispatchTask(a, f, 13).run();
        assertEquals(0, f.binding.progressLayout.state);
        assertNull(f.videoUrl);
        a.binding.pager.setCurrentItem(0);
        a.refreshTask.run();
        assertEquals(1, f.binding.progressLayout.state);
    }

    /** Each text and image of the home page has a size and a place of its own. */
    static void placesOfTheirOwn(View view, List<Rect> seen) {
        // An invisible view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) placesOfTheirOwn(((ViewGroup) view).getChildAt(i), seen);
        } else if (view instanceof TextView || view instanceof ImageView) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            // Each leaf must have a non-empty rectangle that overlaps no leaf met earlier in
            // depth-first order. Every pair is compared, so n leaves cost n(n-1)/2 checks.
            assertFalse(view + " " + place, place.isEmpty());
            for (Rect other : seen) assertFalse(view + " " + place + " " + other, Rect.intersects(place, other));
            seen.add(place);
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    public void j14HomeRowsLaidOutScrollAndBackToTop() {
        a = ready();
        HomeBinding b = a.getHomeFragment().binding;
        placesOfTheirOwn(b.rootLayout, new ArrayList<>());
        b.slotFrame1.requestFocus();
        // Focus moves down from the first slot to the footer bar. The main looper idles at each
        // step so scroll and toolbar changes apply, and the toolbar must still be visible at every
        // step before the footer.
        for (View focus = b.slotFrame1; focus != b.footerBar; focus.requestFocus()) {
            assertEquals(View.VISIBLE, a.binding.toolbar.getVisibility());
            shadowOf(Looper.getMainLooper()).idle();
            focus = focus.focusSearch(View.FOCUS_DOWN);
        }
        // At the footer, grid item 4 is selected, the toolbar is gone and the grid has scrolled.
        // Back-to-top reverses both.
        assertEquals(4, b.gridView.getSelectedPosition());
        assertEquals(View.GONE, a.binding.toolbar.getVisibility());
        assertTrue(b.gridView.getScrollY() > 0);
        a.binding.backTop.performClick();
        assertEquals(0, b.gridView.getScrollY());
        assertEquals(View.VISIBLE, a.binding.toolbar.getVisibility());
    }

    @Test
    public void j15RandomTextLinesStoredAndFailureLogged() {
        a = ready();
        // The first load logs under this tag because /random.txt has no reply yet.
        waitFor(() -> ShadowLog.getLogsForTag("RandomTxt996655").size() > 0);
        // CRLF and LF both split lines, blank lines are dropped and spaces are trimmed: "a\r\n\r\n
        // b \n" gives [a, b].
        local.replies.put("/random.txt", "a\r\n\r\n b \n");
        HomeActivity.onConfigLoaded(a);
        waitFor(() -> Hawk.contains("txt_data_list"));
        assertEquals(Arrays.asList("a", "b"), Hawk.get("txt_data_list"));
    }
}
