/*
 * Robolectric tests of the video detail screen, run against a local MockWebServer. setUp serves an
 * empty config, a site list whose one site uses the local /api path, and a root-path reply, then
 * sets UserConfig's setting from the local sites URL. open() picks the signed-in user, serves a
 * detail body at /api, starts HomeActivity with a VIEW intent for a stream URL and builds the
 * VideoActivity that Home starts next. Each test then runs the main looper through Local.waitFor
 * until the screen reaches the state it checks.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdouiqjj6.android.tv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.AdmUserStore;
import app.config.UserConfig;
import app.listeners.AdPlayerEventListener;
import app.tasks.d0_2;
import bean.ConfigEntry;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import prefs.Prefs;
import testing.Local;

@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {
    /**
     * One detail entry: the vod_actor markup is what later gives the actor line a clickable span,
     * the play URL holds two episodes split by '#' with name and link split by '$', and the cover
     * URL is a loopback address that the ad test swaps for a hanging local path.
     */
    private static final String DETAIL = "{\"msg\":\"ok\",\"list\":[{\"vod_name\":\"测试影片\",\"vod_pic\":\"http://127.0.0.1:9/p.png\",\"vod_year\":\"2024\",\"vod_actor\":\"[a=cr:{\\\"id\\\":\\\"9\\\"}/]甲[/a]\",\"vod_content\":\"简介:好看\",\"vod_play_from\":\"线路一\",\"vod_play_url\":\"第1集$http://v/1.m3u8#第2集$http://v/2.m3u8\"}]}";
    /**
     * A fresh Local per test, so replies and any dispatcher changed by hang never carry over to
     * the next test.
     */
    private Local local;

    @Before
    public void setUp() {
        local = new Local();
        // Default config with no video_ad key; the ad tests put their own reply here before
        // calling open().
        local.replies.put("/config/1", "{}");
        // The one site's api is the local /api path, which open() fills with the detail body; its
        // key push_agent is what the actor link later passes on.
        local.replies.put("/sites", "{\"sites\":[{\"key\":\"push_agent\",\"api\":\"" + local.url("api") + "\"}]}");
        local.replies.put("/", "{\"data\":[\"测试\",\"影片\"]}");
        UserConfig.Holder.INSTANCE.setting = ConfigEntry.find(local.url("sites"), 0);
    }

    /** vip below 0: no user signed in. */
    private VideoActivity open(int vip, String detail) {
        // Any negative vip leaves no user; otherwise the user has that vip level and a balance of
        // "5".
        AdmUserStore.setUser(vip < 0 ? null : AdmUser.objectFromData("{\"data\":{\"userinfo\":{\"vip\":" + vip + ",\"money\":\"5\"}}}"));
        // Each call replaces the /api reply, so a second open() in the same test serves its own
        // detail.
        local.replies.put("/api", detail);
        // Home receives a VIEW intent for a stream URL and starts VideoActivity itself; the test
        // never builds that intent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://v/1.m3u8"))).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity pops one started intent per call, so intents for other activities
        // are consumed and skipped until one for VideoActivity shows up; the one-element array
        // carries the match out of the lambda.
        Local.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null && next[0].getComponent().getClassName().endsWith("VideoActivity"));
        // The detail screen is built from Home's own intent, so its extras come from the app, not
        // from the test.
        return Robolectric.buildActivity(VideoActivity.class, next[0]).setup().get();
    }

    /** Requests whose path starts with prefix get no answer. */
    private void hang(String prefix) {
        // The previous dispatcher is kept so paths that do not match the prefix still get their
        // replies from Local.
        Dispatcher d = local.server.getDispatcher();
        local.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                // The prefix is checked against the path with its query, so "/api?" hangs detail
                // requests that carry a query while "/api/vip/package" is still served;
                // NO_RESPONSE keeps the connection open with no answer.
                return r.getPath().startsWith(prefix) ? new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE) : d.dispatch(r);
            }
        });
    }

    private static void key(View v, int code) {
        // Calls the view's onKeyDown directly, with no focus dispatch and no key-up, so only the
        // view's own handler runs.
        v.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void detailShowsTheFirstItemAndKeepsItsRecord() {
        VideoActivity a = open(1, DETAIL);
        // Waits for both the play record and three words in wordAdapter, since the detail arrives
        // asynchronously from /api.
        Local.waitFor(() -> a.playRecord != null && a.wordAdapter.items.size() == 3);
        assertEquals("测试影片", a.binding.name.getText().toString());
        // The bare year 2024 is shown with a label in front.
        assertEquals("年份：2024", a.binding.year.getText().toString());
        // "简介:好看" in the detail is shown as "简介：好看": the half-width colon becomes full-width.
        assertEquals("简介：好看", a.binding.content.getText().toString());
        // The synopsis starts collapsed to two lines.
        assertEquals(2, a.binding.content.getMaxLines());
        // The detail's msg value "ok" is shown as a toast.
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertEquals("测试影片", a.wordAdapter.items.get(0));
        // The record starts at the first episode of the first flag.
        assertEquals("第1集", a.playRecord.getVodRemarks());
        assertEquals("线路一", a.playRecord.getVodFlag());
        // Position, duration and playing state are the engine's, as a loaded media sets them.
        d0_2 engine = (d0_2) a.binding.exo.player;
        engine.duration = 4000;
        engine.position = 1500;
        // The manager reports not playing until the engine's playing flag is set, then follows it.
        assertFalse(a.playerManager.isPlaying());
        engine.playing = true;
        assertTrue(a.playerManager.isPlaying());
        // onPause copies the engine's position 1500 and duration 4000 into the record.
        a.onPause();
        assertEquals(1500, a.playRecord.getPosition());
        assertEquals(4000, a.playRecord.getDuration());
        // Key handling is checked only after the loading widget is gone.
        Local.waitFor(() -> a.binding.widget.loading.getVisibility() == View.GONE);
        // Ten DPAD_DOWN presses on the speed control bring it to 0.20, which shows on the label
        // and reaches the engine.
        for (int i = 0; i < 10; i++) key(a.binding.control.speed, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("0.20", a.binding.control.speed.getText().toString());
        assertEquals(0.2f, engine.speed, 0);
        // Three DPAD_UP presses on the opening control store an opening of 2000 in the record.
        for (int i = 0; i < 3; i++) key(a.binding.control.opening, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(2000, a.playRecord.getOpening());
        // With duration 4000 and position 1500 set above, a click on the ending control stores
        // 2500.
        a.binding.control.ending.performClick();
        assertEquals(2500, a.playRecord.getEnding());
        // A second screen whose detail list is empty shows progress state 2 and a "no resource
        // found" toast.
        VideoActivity empty = open(1, "{\"list\":[]}");
        Local.waitFor(() -> empty.binding.progressLayout.state == 2);
        assertEquals("没有找到资源", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void controlsActOnTheRecordAndThePlayer() {
        VideoActivity a = open(1, DETAIL);
        Local.waitFor(() -> a.playRecord != null);
        // The text control opens a dialog whose scroll view's first child shows the title and the
        // current episode.
        a.binding.control.text.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("测试影片 第1集", ((TextView) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0)).getText().toString());
        a.binding.control.danmu.performClick();
        assertTrue(a.binding.danmaku.h && a.binding.danmaku.c.running);
        // On the first episode, prev gives the "already the first episode" toast.
        a.binding.control.prev.performClick();
        assertEquals("已经是第一集了", ShadowToast.getTextOfLatestToast());
        // next moves to episode 2; the test waits until the history row found by the record's cid
        // and historyKey() holds that episode's name.
        a.binding.control.next.performClick();
        Local.waitFor(() -> "第2集".equals(AppDatabase.get().getHistoryDao().find(a.playRecord.getCid(), a.historyKey()).getVodRemarks()));
        // One click on speed sets the record's speed to 1.25.
        a.binding.control.speed.performClick();
        assertEquals(1.25f, a.playRecord.getSpeed(), 0);
        // One click on the player control switches its label to IJK.
        a.binding.control.player.performClick();
        assertEquals("IJK", a.binding.control.player.getText().toString());
        // The engine started for the new player plays at the picked speed.
        assertEquals(1.25f, ((d0_2) a.binding.exo.player).speed, 0);
        // DPAD_DOWN on the first flag is not reported as consumed, yet the first episode item ends
        // up focused.
        assertFalse(a.binding.flag.getChildAt(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(a.binding.episode.getLayoutManager().v(0).isFocused());
        // The actor text is a Spanned whose first ClickableSpan, when clicked, starts an activity
        // carrying the site key push_agent from /sites.
        Spanned actor = (Spanned) a.binding.actor.getText();
        actor.getSpans(0, actor.length(), ClickableSpan.class)[0].onClick(a.binding.actor);
        assertEquals("push_agent", shadowOf(a).getNextStartedActivity().getStringExtra("key"));
        // change starts CollectActivity.
        a.binding.control.change.performClick();
        assertEquals(CollectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsAndTheMembershipCheck() {
        // One package for the shop and an image ad for the first screen.
        local.replies.put("/api/vip/package", "{\"code\":1,\"data\":[{\"id\":\"1\",\"name\":\"月卡\",\"price\":\"9\"}]}");
        local.replies.put("/config/1", "{\"video_ad\":\"http://127.0.0.1:9/ad.png\"}");
        // Signed out: the shop with balance 0. The cover never loads, so only the ad's own time ends it.
        hang("/p.png");
        // The cover is moved to the local p.png path so the hang above holds its request open.
        VideoActivity a = open(-1, DETAIL.replace("http://127.0.0.1:9/p.png", local.url("p.png")));
        // Waits until a dialog is showing; with no user signed in that dialog is the shop.
        Local.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog shop = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no user the balance shows as 0.
        assertEquals("开通会员  余额：0", shadowOf(shop).getTitle().toString());
        // The first package is checked from the start.
        assertEquals(0, shop.getListView().getCheckedItemPosition());
        // Waits until the ad image shows the loadsir_bg drawable and the record exists; the ad
        // layout is still visible at that point.
        Local.waitFor(() -> shadowOf(a.adImageView.getDrawable()).getCreatedFromResId() == R.drawable.loadsir_bg && a.playRecord != null);
        assertEquals(View.VISIBLE, a.binding.adLayout.getVisibility());
        // Five seconds of looper time end the ad, and the player is still not playing afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(View.GONE, a.binding.adLayout.getVisibility());
        assertFalse(a.playerManager.isPlaying());
        // The second screen gets a stream ad, an empty package list and a user with vip 0.
        local.replies.put("/config/1", "{\"video_ad\":\"http://v/ad.m3u8\"}");
        local.replies.put("/api/vip/package", "{\"code\":1,\"data\":[]}");
        VideoActivity b = open(0, DETAIL);
        assertNotNull(b.adPlayer);
        // X(4) on a listener for b clears its ad player; the screen then finishes and shows a
        // toast about the empty package list.
        new AdPlayerEventListener(b).X(4);
        assertNull(b.adPlayer);
        Local.waitFor(b::isFinishing);
        assertEquals("获取套餐列表为空null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timedActionsWhileTheDetailNeverComes() throws Exception {
        // Ad countdown focus, ad stop at 5 s, controls hidden 5 s after a click on the player, status 3 at 15 s.
        hang("/api?");
        local.replies.put("/config/1", "{\"video_ad\":\"http://127.0.0.1:9/ad.png\"}");
        // The detail body plays no part here, since its request never gets an answer.
        VideoActivity a = open(1, "");
        // Focus first goes to the ad countdown.
        Local.waitFor(a.binding.adCountdown::isFocused);
        // The wait after this click covers both 5 s timers and ends with focus back on the video
        // view.
        a.binding.video.performClick();
        Local.waitFor(() -> a.binding.adLayout.getVisibility() == View.GONE && a.binding.control.root.getVisibility() == View.GONE);
        assertTrue(a.binding.video.isFocused());
        // Ten more seconds of looper time bring the status layout to state 3.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(3, a.binding.statusLayout.state);
        // Closing the server drops the connections that hang held open.
        local.server.shutdown();
    }

    @Test
    @Config(qualifiers = "h150dp")
    public void dialogsScrollToTheStoredPickAndTheSelectedItem() {
        // On a low screen the speed pick opens at the stored position, the player list at the selected player.
        VideoActivity a = open(1, DETAIL);
        Local.waitFor(() -> a.playRecord != null);
        // The stored scroll_position of 10 and incognito are set after the screen has loaded, so
        // they affect only the dialogs opened below.
        Prefs.put("scroll_position", 10);
        Prefs.put("incognito", true);
        for (View v : new View[]{a.binding.control.speed, a.binding.control.player}) {
            // Each turn first clicks the player control, then long-clicks the view under test, and
            // waits until the latest dialog's list has scrolled down.
            a.binding.control.player.performClick();
            v.performLongClick();
            View list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
            Local.waitFor(() -> list.getScrollY() > 0);
        }
    }
}
