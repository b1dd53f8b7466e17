/*
 * Builds the live screen's views once, then fetches the channel list from the configured live url
 * and parses it into groups. It logs in with a device login when no user is stored, then asks for
 * user info. setVipState gates playback: playCurrent returns unless vipState is set, and an
 * overlay covers the player otherwise. groupIndex and channelIndex pick the channel: setGroups
 * resets both, and selectGroup and selectChannel change them. Each played channel's name goes into
 * the media session.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdoui6.android.tv.ui.custom.CustomLiveListView;
import com.lvdouiqjj6.android.tv.R;

import java.util.ArrayList;
import java.util.List;

import account.AdmApi;
import account.AdmUserStore;
import app.http.HttpClient;
import app.listeners.LiveLoginCallback;
import app.listeners.LiveUserCallback;
import app.manager.PlayerManager;
import app.ui.base.BaseActivity;
import app.ui.binding.LiveBinding;
import app.ui.binding.LiveEpgPresenter;
import app.ui.binding.LiveGroupPresenter;
import app.ui.binding.LivePlayerController;
import callback.AppUtils;
import setting.AppSettings;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/** Live TV: the channel lists and the player; playing needs membership (LiveUserCallback). */
public class LiveActivity extends BaseActivity {

    public LiveBinding binding;
    public PlayerManager players;
    public AdmUser admUser;
    /**
     * Starts as an empty bean, so it is non-null before any user info arrives.
     */
    public AdmUser.DataBean.UserinfoBean userInfo = new AdmUser.DataBean.UserinfoBean();
    public boolean isVip;
    public boolean vipState;
    public final List<Group> groups = new ArrayList<>();
    public int groupIndex;
    public int channelIndex;
    public Channel playing;
    private MediaSession mediaSession;
    public MediaMetadata metadata;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        if (binding != null) return binding;
        // The player manager is created before the views. The binding is built once, and later
        // calls return that first binding.
        players = new PlayerManager(this);
        FrameLayout root = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_live, null, false);
        CustomLiveListView group = root.findViewById(R.id.group);
        CustomLiveListView channel = root.findViewById(R.id.channel);
        binding = new LiveBinding(root, group, new LiveGroupPresenter(this, group), new LivePlayerController(this),
                root.findViewById(R.id.divide), channel, (IjkVideoView) root.findViewById(R.id.ijk), (LinearLayout) root.findViewById(R.id.recycler),
                (PlayerView) root.findViewById(R.id.preview), (PlayerView) root.findViewById(R.id.exo), (FrameLayout) root.findViewById(R.id.widget),
                new LiveEpgPresenter(this, channel));
        return binding;
    }

    @Override
    public void initViews() {
        mediaSession = new MediaSession(this, "live");
        mediaSession.setActive(true);
    }

    @Override
    public void initData() {
        // Channel loading and login both start here and neither waits for the other, so setGroups
        // plays only if membership is already on by then.
        loadChannels();
        if (AdmUserStore.isLogin()) afterLogin();
        else AdmApi.deviceLogin(new LiveLoginCallback(this));
    }

    public void afterLogin() {
        AdmApi.userInfo(new LiveUserCallback(this));
    }

    public void setVipState(boolean vip) {
        vipState = vip;
        // Without membership the overlay shows and the player stops; with it, the current channel
        // plays.
        binding.overlayView.setVisibility(vip ? View.GONE : View.VISIBLE);
        if (vip) playCurrent();
        else controller().stop();
    }

    private void loadChannels() {
        String url = AppSettings.getLiveUrl();
        // With no live url, the group list stays empty and nothing plays.
        if (url == null || url.isEmpty()) return;
        HttpClient.newCall(url).enqueue(new AppUtils() {
            @Override
            public void onSuccess(String body) {
                setGroups(parse(body));
            }
        });
    }

    /** Reads "group,#genre#" and "name,url" lines, or an M3U list with group-title and tvg-logo. */
    public static List<Group> parse(String text) {
        List<Group> list = new ArrayList<>();
        Group group = null;
        String name = null, logo = null, title = null;
        // Works line by line. An #EXTINF line stores the name, group-title and tvg-logo until the
        // next url line. In the txt format, News,#genre# opens a group called News, and name,url
        // adds a channel to the current group.
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#EXTM3U")) continue;
            if (line.startsWith("#EXTINF")) {
                // The name is the text after the last comma: #EXTINF:-1 group-title="Sport",Match
                // gives Match.
                name = line.substring(line.lastIndexOf(',') + 1).trim();
                title = attr(line, "group-title");
                logo = attr(line, "tvg-logo");
                continue;
            }
            // Other lines starting with # are skipped without clearing a pending #EXTINF.
            if (line.startsWith("#")) continue;
            String url = line;
            // With no pending #EXTINF, the line must be name,url or a #genre# header, and a line
            // without a comma is dropped. After an #EXTINF, the whole line is the url even if it
            // holds a comma.
            if (name == null) {
                int comma = line.indexOf(',');
                if (comma < 0) continue;
                if (line.endsWith("#genre#")) {
                    // A header takes the text before its first comma as the group name:
                    // News,#genre# gives News.
                    list.add(group = new Group(line.substring(0, comma).trim()));
                    continue;
                }
                name = line.substring(0, comma).trim();
                url = line.substring(comma + 1).trim();
            }
            // An M3U group-title opens a new group unless it equals the current group's name.
            // Entries alternating between two titles therefore create repeated groups with the
            // same name.
            if (title != null && (group == null || !group.name.equals(title))) list.add(group = new Group(title));
            // Channels that come before any group go into a default group.
            if (group == null) list.add(group = new Group("未分组"));
            group.channels.add(new Channel(name, url, logo));
            // Cleared after each channel so the next #EXTINF starts fresh.
            name = logo = title = null;
        }
        // Groups with no channels are dropped, so empty or header-only text yields an empty list.
        list.removeIf(g -> g.channels.isEmpty());
        return list;
    }

    private static String attr(String line, String key) {
        // Returns the quoted value after key=": group-title="Sport" gives Sport. A missing key or
        // an unclosed quote gives null.
        int start = line.indexOf(key + "=\"");
        if (start < 0) return null;
        // Skips past the key, the equals sign and the opening quote.
        start += key.length() + 2;
        int end = line.indexOf('"', start);
        return end < 0 ? null : line.substring(start, end);
    }

    public void setGroups(List<Group> list) {
        groups.clear();
        groups.addAll(list);
        // Both indices are reset before the empty check, so an empty list leaves them at 0 with
        // nothing selected.
        groupIndex = channelIndex = 0;
        if (groups.isEmpty()) return;
        ((LiveGroupPresenter) binding.presenter).setGroups(groups, 0);
        selectGroup(0);
        // Plays the first channel only when membership is already on; otherwise a later
        // setVipState(true) plays it.
        if (vipState) playCurrent();
    }

    public void selectGroup(int index) {
        groupIndex = index;
        ((LiveEpgPresenter) binding.epgPresenter).setChannels(groups.get(index), -1);
    }

    public void selectChannel(int index) {
        channelIndex = index;
        // Hides the list before playing. channelIndex is read against the group at the current
        // groupIndex.
        binding.frameLeft.setVisibility(View.GONE);
        playCurrent();
    }

    private void playCurrent() {
        // Returns without playing when there is no membership, no group, or a channelIndex past
        // the end of the group.
        if (!vipState || groups.isEmpty()) return;
        Group group = groups.get(groupIndex);
        if (channelIndex >= group.channels.size()) return;
        // playing is set before the media session update, which reads its name.
        controller().play(playing = group.channels.get(channelIndex));
        updateMediaSession();
    }

    private LivePlayerController controller() {
        return (LivePlayerController) binding.controller;
    }

    public PlayerView getExoView() {
        return (PlayerView) binding.playerView;
    }

    public IjkVideoView getIjkView() {
        return (IjkVideoView) binding.playerHost;
    }

    public void updateMediaSession() {
        mediaSession.setMetadata(metadata = new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, playing == null ? "" : playing.name).build());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter or centre opens a hidden list. Back closes a shown list only with membership, so
        // without it back falls to the default handling.
        boolean listShown = binding.frameLeft.getVisibility() == View.VISIBLE;
        if (!listShown && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            binding.frameLeft.setVisibility(View.VISIBLE);
            return true;
        }
        if (listShown && keyCode == KeyEvent.KEYCODE_BACK && vipState) {
            binding.frameLeft.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        players.release();
        // The session is created only in initViews, hence the null check.
        if (mediaSession != null) mediaSession.release();
        super.onDestroy();
    }

    public static final class Group {
        public final String name;
        public final List<Channel> channels = new ArrayList<>();

        public Group(String name) {
            this.name = name;
        }
    }

    public static final class Channel {
        public final String name;
        public final String url;
        public final String logo;

        public Channel(String name, String url, String logo) {
            this.name = name;
            this.url = url;
            this.logo = logo;
        }
    }
}
