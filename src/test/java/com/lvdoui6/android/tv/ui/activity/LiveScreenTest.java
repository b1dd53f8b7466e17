/*
 * Robolectric tests for the live, push and service screens, built on UserScreenTest's static
 * helpers and on its shared static Local server and home activity. liveMembership reopens
 * LiveActivity while swapping canned account and plan replies. It checks the plan dialog, the
 * login state and that a non-member's screen finishes. It then plays a two-channel playlist as a
 * member and follows artwork and titles across a channel switch. pushAndService checks the push
 * and service screens.
 */
package com.lvdoui6.android.tv.ui.activity;

import static com.lvdoui6.android.tv.ui.activity.UserScreenTest.*;
import static org.junit.Assert.*;
import static testing.Local.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.lvdouiqjj6.android.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import account.AccountStore;
import account.AdmUserStore;
import prefs.Prefs;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    /**
     * Clicks live on the shared static home and opens whatever intent that click started, so home
     * must already be set by UserScreenTest.setUp.
     */
    private LiveActivity live() {
        return open(LiveActivity.class, click(home, R.id.live));
    }

    // J28: live membership and artwork
    @Test
    public void liveMembership() {
        // Fills the static local and home fields that reply(), live() and dialog() read; it has to
        // run before any of them.
        new UserScreenTest().setUp();
        String u = local.url("");
        reply("api/user/device", user("甲", 0));
        reply("api/user/index", user("甲", 0));
        reply("api/vip/package", "{'code':1,'data':[{'id':'1'}]}");
        LiveActivity a = live();
        waitFor(() -> dialog() != null);
        AlertDialog shop = (AlertDialog) dialog();
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals(a.getString(R.string.vip_prompt), toast());
        assertEquals("开通会员  余额：5", shadowOf(shop).getTitle().toString());
        assertEquals(0, shop.getListView().getCheckedItemPosition());
        assertTrue(AdmUserStore.isLogin() && !a.vipState);
        // Declining the plan dialog as a non-member finishes the activity.
        shop.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(a::isFinishing);
        reply("api/user/index", "{}");
        reply("api/vip/package", "{'code':1,'data':[]}");
        // With an index reply of {} the user ends up logged out, and an empty plan list also ends
        // the screen.
        waitFor(live()::isFinishing);
        assertEquals("获取套餐列表为空null", toast());
        assertFalse(AdmUserStore.isLogin());
        reply("api/user/device", "x");
        reply("api/vip/package", "x");
        waitFor(live()::isFinishing);
        assertTrue(ShadowToast.showedToast("x"));
        assertEquals("获取套餐列表失败x", toast());
        local.replies.remove("/api/user/index");
        waitFor(live()::isFinishing);
        Prefs.put("live_url", u + "m3u");
        // Channel one has a served logo and a group, while channel two's logo path has no canned
        // reply and so yields no artwork.
        reply("m3u", "#EXTINF:-1 tvg-logo='" + u + "logo' group-title='央视',CCTV1\n" + u + "1\n#EXTINF:-1 tvg-logo='" + u + "none',CCTV2\n" + u + "2");
        reply("logo", "png");
        reply("api/user/device", user("甲", 1));
        // vip 1 makes user() send vipendtime 1 × 88888888, so both membership flags end up true.
        reply("api/user/index", user("甲", 1));
        LiveActivity e = live();
        waitFor(() -> e.getExoView().defaultArtwork != null);
        assertTrue(e.vipState && e.isVip);
        assertSame(e.getExoView().defaultArtwork, e.getIjkView().defaultArtwork);
        assertEquals("CCTV1", e.metadata.getString("android.media.metadata.TITLE"));
        e.selectChannel(1);
        // Switching to the second channel clears the artwork on both player views.
        waitFor(() -> e.getExoView().defaultArtwork == null && e.getIjkView().defaultArtwork == null);
        assertEquals("CCTV2", e.metadata.getString("android.media.metadata.TITLE"));
    }

    // J29: push and service
    @Test
    public void pushAndService() {
        new UserScreenTest().setUp();
        // On a first start, before 我的 is opened, the account server's site config reaches the contact tab.
        reply("api/index/init", "{'data':{'site_config':{'service_qq':'QQ 2'}}}");
        // Home is opened again so that its start sees the init reply registered just above, which
        // the home from setUp never got.
        home = open(HomeActivity.class, null);
        PushActivity p = open(PushActivity.class, click(home, R.id.push));
        assertTrue(text(p.binding.infoView).contains(Server.Holder.INSTANCE.getAddress(2)));
        assertNotNull(p.binding.codeView.getDrawable());
        config("{'about':'关于本机'}");
        ServiceActivity s = open(ServiceActivity.class, click(home, R.id.service));
        assertEquals(2, s.tab);
        assertEquals("关于本机", text(s.findViewById(R.id.content)));
        waitFor(() -> AccountStore.get().getData().getSiteConfig().getService_qq().equals("QQ 2"));
        s.select(0);
        assertEquals("QQ 2", text(s.findViewById(R.id.content)));
    }
}
