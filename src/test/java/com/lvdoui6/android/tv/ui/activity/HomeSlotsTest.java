/*
 * Robolectric tests of HomeFragment: the slots filled from the app list, the user's list and bound
 * apps; the preview player's states, errors and sizes; and the date, clock and scroll behaviour.
 * Each test uses the same local server and reset as HomeScreenTest. app builds one entry in the
 * app-list JSON format. The replies for the app list, the user list and the config then decide
 * which slots fill, which icons save and what the player plays.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.Local.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.player.*;
import app.tasks.d0_2;
import hawk.Hawk;
import q1.c0;
import q1.p0_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testing.Local;

@RunWith(RobolectricTestRunner.class)
public class HomeSlotsTest {
    Local local;
    HomeActivity a;
    HomeFragment f;

    @Before
    public void setUp() throws Exception {
        local = HomeScreenTest.serve();
    }

    /**
     * Only kw, name and icon vary between entries. Here kw 11 fills slot 1, 12 fills slot 2, 13
     * fills slot 3 and 21 fills slot 11.
     */
    static String app(String kw, String name, String icon) {
        return "{\"id\":\"1\",\"kw\":\"" + kw + "\",\"baoming\":\"no.such\",\"appurl\":\"http://h/v.mp4\",\"appid\":\"1\",\"bg\":\"\",\"name\":\"" + name + "\",\"icon\":\"" + icon + "\",\"leixing\":\"1\"}";
    }

    @Test
    public void j12SlotsFromAppListUserDataAndBoundApps() {
        local.replies.put("/api/apps", "[" + app("11", "片一", local.url("p.png")) + "," + app("12", "片二", local.url("none.png")) + "," + app("21", "应用", "") + "]");
        local.replies.put("/api/user/bob", "[" + app("13", "用户片", "") + "]");
        // The nickname bob makes the fragment ask /api/user/bob for the user's entries.
        Hawk.put("adm_user", "{\"data\":{\"userinfo\":{\"nickname\":\"bob\"}}}");
        a = HomeScreenTest.ready();
        f = a.getHomeFragment();
        a.refresh();
        waitFor(() -> "用户片".equals(f.binding.info3.getText().toString()));
        assertEquals("片一", f.binding.info1.getText().toString());
        assertEquals("11", f.binding.slotFrame1.getTag());
        assertNotNull(f.binding.badge1.getBackground());
        assertEquals("应用", f.binding.info11.getText().toString());
        assertEquals("添加应用", f.binding.info12.getText().toString());
        waitFor(() -> f.slotItems.get("11").iconPath != null && new File(f.slotItems.get("11").iconPath).exists());
        // The icon for 12 points at none.png, which has no reply, so saving it fails and is
        // logged.
        waitFor(() -> ShadowLog.getLogsForTag("HomeFragment").stream().anyMatch(l -> l.msg.startsWith("图标保存失败: 12")));
        // Picking the first item binds this app's own package under key 22, so slot 12 no longer
        // shows the add text.
        f.binding.menuLayout.performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals(a.getPackageName(), f.savedEntries.get("22").packageName);
        assertNotEquals("添加应用", f.binding.info12.getText().toString());
        // A copy saved under mk_22 is removed from memory and from Hawk storage by a click and the
        // positive button, and an activity is started.
        f.savedEntries.put("mk_22", f.savedEntries.get("22"));
        f.saveEntries();
        f.binding.menuLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !f.savedEntries.containsKey("mk_22"));
        assertFalse(Hawk.getOrDefault("home_saved_entries", "").contains("mk_22"));
        assertNotNull(shadowOf(a).getNextStartedActivity());
        // The negative button of the long-press dialog removes 22, and slot 12 shows the add text
        // again.
        f.binding.menuLayout.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !f.savedEntries.containsKey("22"));
        assertEquals("添加应用", f.binding.info12.getText().toString());
        // Port 1 on loopback refuses connections, so the refresh fails with the apk data toast.
        Hawk.put("adm_api", "http://127.0.0.1:1/");
        Hawk.put("redirect_base", "http://127.0.0.1:1/");
        f.onRefresh();
        waitFor(() -> "获取Apk数据失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j13PreviewPlayerStatesErrorsAndSizes() {
        // home_video gives the preview url. home_photos gives the cover list, whose second entry
        // is the served PNG.
        local.replies.put("/config/1", "{\"home_video\":\"http://h/v.mp4\",\"home_photos\":\"a," + local.url("p.png") + "\"}");
        a = HomeScreenTest.ready();
        f = a.getHomeFragment();
        waitFor(() -> f.player != null && f.playerCover.getDrawable() != null);
        assertEquals(View.VISIBLE, f.playerCover.getVisibility());
        d0_2 p = f.player;
        // Z starts at 0 while playWhenReady is true, and becomes 1 once state 3 reaches the
        // listener.
        assertEquals(0f, p.Z, 0);
        assertTrue(p.playWhenReady);
        PlayerListener l = (PlayerListener) p.l.listeners.get(0);
        l.X(3);
        waitFor(() -> p.Z == 1f);
        f.playerView.setBackgroundColor(Color.RED);
        l.D0();
        assertEquals(0, ((ColorDrawable) f.playerView.getBackground()).getColor());
        // A 1920x1080 size gives resize mode 3, and a 100x100 size gives mode 4.
        l.s(new p0_2(1920, 1080, 1f));
        assertEquals(3, f.playerView.resizeMode);
        l.s(new p0_2(100, 100, 1f));
        assertEquals(4, f.playerView.resizeMode);
        l.X(4);
        assertTrue(p.calls.contains("F0"));
        // Code 3001 builds a new player for the same url. Code 3002 shows the format toast and
        // hides the view. Code 1000 shows the unspecified-code toast.
        l.Q0(new c0("bad", null, 3001));
        waitFor(() -> f.player != p);
        assertEquals("http://h/v.mp4", f.player.Y().b.a.toString());
        l.Q0(new c0("bad", null, 3002));
        assertEquals("播放失败: 视频格式错误，正在尝试切换播放模式...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.playerView.getVisibility());
        l.Q0(new c0("bad", null, 1000));
        assertEquals("播放失败: 播放错误: ERROR_CODE_UNSPECIFIED", ShadowToast.getTextOfLatestToast());
        // Action 1 with no valid video url shows a toast.
        new ActionRunnable(f, 1).run();
        assertEquals("无效的视频地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j14DateClockAndScroll() {
        a = HomeScreenTest.ready();
        f = a.getHomeFragment();
        // The subtitle shows today's date in the Chinese locale with the weekday, and the title
        // shows two digit pairs.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date()), f.binding.subtitleView.getText().toString());
        assertTrue(f.binding.titleView.getText().toString().matches("\\d\\d:\\d\\d"));
        f.binding.subtitleView.setText("");
        new PlayerListener(f).X(4);
        // Idling one day and two seconds lets the daily date update run, so the cleared subtitle
        // gets text again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofDays(1).plusSeconds(2));
        assertNotEquals("", f.binding.subtitleView.getText().toString());
        HomeScrollListener l = new HomeScrollListener(f);
        f.setRecommendVisible(true);
        f.binding.footerBar.requestFocus();
        // Scroll value 5 with focus on the footer hides the toolbar and section C and shows
        // back-to-top. Value 3 shows the toolbar and hides back-to-top.
        l.a(null, null, 5);
        assertEquals(View.GONE, a.binding.toolbar.getVisibility());
        assertEquals(View.VISIBLE, a.binding.backTop.getVisibility());
        assertEquals(View.GONE, f.binding.sectionC.getVisibility());
        l.a(null, null, 3);
        assertEquals(View.VISIBLE, a.binding.toolbar.getVisibility());
        assertEquals(View.GONE, a.binding.backTop.getVisibility());
    }
}
