/*
 * Opens from an intent carrying a site key, item id, name, cover and mark text. initData checks
 * membership, shows an optional ad and fetches the detail on a single-thread executor, handing the
 * result back on the main thread to VideoDetailListener. Three inner adapters hold the flags,
 * episodes and title words. selectFlag chooses a flag and the episode matching playRecord, and
 * recordAndPlay writes both into the record, posts a save and, for members only, starts
 * PlayerManager. Delayed work runs as Runnables posted through App.post and removed in onDestroy.
 * On pause the player position is copied into the record and saved unless incognito is on.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdouiqjj6.android.tv.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import account.AdmApi;
import account.AdmUserStore;
import app.bean.DetailResponse;
import app.bean.PlayRecord;
import app.bean.SiteBean;
import app.bean.VodEpisode;
import app.bean.VodFlag;
import app.config.UserConfig;
import app.dialog.ItemDialog;
import app.dialog.PickDialog;
import app.listeners.AdImageLoadCallback;
import app.listeners.AdPlayerEventListener;
import app.listeners.VideoActionClickListener;
import app.listeners.VideoDelayedActionRunnable;
import app.listeners.VideoDetailListener;
import app.listeners.VideoKeyListener;
import app.listeners.VideoPackageCallback;
import app.listeners.VideoSurfaceCallback;
import app.listeners.VodLinkSpan;
import app.manager.PlayerManager;
import app.model.ListItem;
import app.presenter.ControlPresenter;
import app.tasks.PendingTasks;
import app.tasks2.TaskRunnable;
import app.ui.base.BaseActivity;
import app.ui.binding.VideoBinding;
import app.utils.CoverLoader;
import app.utils.ToastUtil;
import hawk.Hawk;
import setting.AppSettings;

/** Detail and playback screen: one title's detail, its flags and episodes (played for members), its history. */
public class VideoActivity extends BaseActivity {
    /**
     * Group 1 is the JSON between "[a=cr:" and "/]", and group 2 is the link text. Both are lazy,
     * so several links in one string match separately. For example, "[a=cr:{"id":"7"}/]Foo[/a]"
     * gives {"id":"7"} and Foo.
     */
    private static final Pattern LINK = Pattern.compile("\\[a=cr:(\\{.*?\\})/\\](.*?)\\[/a\\]");

    public VideoBinding binding;
    public PlayerManager playerManager;
    public PlayRecord playRecord;
    public FlagAdapter flagAdapter;
    /**
     * Created with the activity because initViews attaches it to the episode list before any data
     * arrives.
     */
    public final EpisodeAdapter episodeAdapter = new EpisodeAdapter();
    public WordAdapter wordAdapter, mWordAdapter;
    public android.widget.ImageView adImageView;
    public AdmUser.DataBean.UserinfoBean userInfo;
    public boolean isVip;
    /**
     * Each VideoDelayedActionRunnable gets this activity and a number. They are held in fields so
     * the same instance can later be removed from App's queue.
     */
    public final Runnable hideAdRunnable = new VideoDelayedActionRunnable(this, 3);
    private final Runnable timeoutRunnable = new VideoDelayedActionRunnable(this, 1);
    private final Runnable saveRunnable = new VideoDelayedActionRunnable(this, 4);
    private final Runnable hideControlsRunnable = new VideoDelayedActionRunnable(this, 0);
    private final Runnable refreshRunnable = this::scrollToEpisode;
    private final Runnable adTickRunnable = this::tickAd;
    private ExecutorService executor;
    private VideoDetailListener detailListener;
    /**
     * A second player used only for a video ad, separate from playerManager; it is null when there
     * is no video ad.
     */
    PlayerManager adPlayer;
    private MediaSession mediaSession;
    private VodFlag currentFlag;
    /**
     * Indexes currentFlag's episodes in their stored order, not the possibly reversed list the
     * adapter shows.
     */
    private int episodeIndex;

    public static void start(Activity activity, String key, String id, String name, String pic) {
        launchVideo(activity, key, id, name, pic, null, false, false, false);
    }

    public static void openVideo(Activity activity, String key, String id, String name, String pic) {
        start(activity, key, id, name, pic);
    }

    /** mark: text shown before the detail arrives; collect, cast and search: where it was opened from. */
    public static void launchVideo(Activity activity, String key, String id, String name, String pic, String mark, boolean collect, boolean cast, boolean search) {
        // The mark extra may be null and is shown as is. The other values are read back through
        // extra().
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic).putExtra("mark", mark));
    }

    @Override
    public androidx.viewbinding.ViewBinding getBinding() {
        if (binding == null) binding = VideoBinding.inflate(getLayoutInflater());
        return binding;
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        // A missing extra becomes an empty string, so callers never get null.
        return value == null ? "" : value;
    }

    public String getKey() {
        return extra("key");
    }

    public String getId() {
        return extra("id");
    }

    public String getName2() {
        return extra("name");
    }

    /** A position handed over in the intent, in milliseconds as text. */
    public String savedPosition() {
        // Unlike extra(), this returns null when no position was passed.
        return getIntent().getStringExtra("position");
    }

    public String historyKey() {
        // Also the base of keepKey, so favorites are tracked per site and item.
        return getKey() + AppDatabase.SYMBOL + getId();
    }

    public SiteBean currentSite() {
        return UserConfig.Holder.INSTANCE.getSite(getKey());
    }

    @Override
    public void initViews() {
        playerManager = new PlayerManager(this);
        detailListener = new VideoDetailListener(this);
        flagAdapter = new FlagAdapter();
        wordAdapter = mWordAdapter = new WordAdapter();
        adImageView = binding.adImage;
        mediaSession = new MediaSession(this, "VideoActivity");
        binding.widget.title.setText(getIntent().getStringExtra("mark"));
        VideoBinding.Control c = binding.control;
        c.text.setOnClickListener(new VideoActionClickListener(this, 0));
        c.danmu.setOnClickListener(new VideoActionClickListener(this, 1));
        c.prev.setOnClickListener(new VideoActionClickListener(this, 2));
        VideoActionClickListener speed = new VideoActionClickListener(this, 3);
        // The speed is raised before listener 3 runs, so that listener sees the new value.
        c.speed.setOnClickListener(v -> {
            playerManager.addSpeed();
            speed.onClick(v);
        });
        c.player.setOnClickListener(new VideoActionClickListener(this, 4));
        c.player.setOnLongClickListener(v -> choosePlayer());
        c.speed.setOnLongClickListener(v -> chooseSpeed());
        c.change.setOnClickListener(new VideoActionClickListener(this, 5));
        // A click on the player shows the control row; it hides again 5 s later.
        binding.video.setOnClickListener(v -> {
            c.root.setVisibility(View.VISIBLE);
            App.removeCallbacks(hideControlsRunnable);
            App.post(hideControlsRunnable, 5000);
        });
        // These five share listener number -1; handleViewClick below tells them apart by view id.
        for (View v : new View[]{c.next, c.reverse, c.keep, c.opening, c.ending}) v.setOnClickListener(new VideoActionClickListener(this, -1));
        new ControlPresenter(detailListener).bind(c.speed, c.opening);
        binding.adSurface.getHolder().addCallback(new VideoSurfaceCallback(this));
        c.danmu.setActivated(AppSettings.isDanmu());
        binding.danmaku.prepare();
        // The danmaku view is always prepared, even when danmu is switched off.
        if (!AppSettings.isDanmu()) binding.danmaku.c();
        binding.episode.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.episode.setAdapter(episodeAdapter);
    }

    @Override
    public void initData() {
        checkMembership();
        showAd();
        getDetail();
    }

    /** Playback is for members only: others get the package list and the shop, or the screen closes. */
    private void checkMembership() {
        userInfo = AdmUserStore.getUserInfo();
        // A fresh bean stands in when nothing is stored, so getVip can be read without a null
        // check.
        if (userInfo == null) userInfo = new AdmUser.DataBean.UserinfoBean();
        isVip = userInfo.getVip() > 0;
        if (isVip) return;
        ToastUtil.prompt(this);
        // Unless PendingTasks.VIDEO is cancelled within 15 s, the screen shows the timeout text
        // and closes; onDestroy also cancels it.
        PendingTasks.VIDEO = () -> {
            ToastUtil.show("获取套餐列表超时");
            finish();
        };
        App.post(PendingTasks.VIDEO, 15000);
        AdmApi.packages(new VideoPackageCallback(this));
    }

    private void getDetail() {
        binding.progressLayout.setState(0);
        // Each getDetail call creates its own executor; shutdownExecutor and onDestroy stop it.
        executor = Executors.newSingleThreadExecutor();
        App.post(timeoutRunnable, 15000);
        SiteBean site = currentSite();
        executor.execute(() -> {
            DetailResponse result;
            try {
                result = DetailResponse.fetch(site.url("ids", getId()));
            } catch (Exception e) {
                // Any failure becomes an error response. String.valueOf turns a null message into
                // "null" rather than failing.
                result = DetailResponse.error(String.valueOf(e.getMessage()));
            }
            DetailResponse detail = result;
            // Back on the main thread the timeout is removed first. The result is dropped if the
            // screen is already closing.
            App.post(() -> {
                App.removeCallbacks(timeoutRunnable);
                if (!isFinishing()) detailListener.h(detail);
            });
        });
    }

    public void shutdownExecutor() {
        if (executor != null) executor.shutdownNow();
    }

    public void handleEmptyUrl(boolean hasMsg) {
        binding.progressLayout.setState(2);
        if (!hasMsg) ToastUtil.show("没有找到资源");
    }

    /** Looks the title up on the other sites. */
    public void tryNextSite(boolean manual) {
        CollectActivity.start(this, getName2(), manual);
        // An automatic search replaces this screen; a manual one keeps it open under the search.
        if (!manual) finish();
    }

    /** Text with its label; empty text hides the row; "[a=cr:{json}/]name[/a]" becomes a link. */
    public void setLinkText(TextView view, int resId, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(text)) return;
        // resId 0 means the text is shown as given; otherwise it is formatted into that string
        // resource.
        String shown = resId == 0 ? text : getString(resId, text);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher m = LINK.matcher(shown);
        int last = 0;
        // Plain text before each match is copied, then only the link text replaces the markup. For
        // example, "x[a=cr:{"id":"5"}/]Show[/a]y" becomes "xShowy", with a span over "Show" for an
        // episode with id 5 named Show.
        while (m.find()) {
            builder.append(shown, last, m.start());
            int start = builder.length();
            builder.append(m.group(2));
            // last moves past the match before parsing, so a match with bad JSON still has its
            // markup removed, only without a span.
            last = m.end();
            JSONObject object;
            try {
                object = new JSONObject(m.group(1));
            } catch (Exception e) {
                continue;
            }
            VodEpisode episode = new VodEpisode();
            episode.init();
            episode.setId(object.optString("id"));
            episode.setName(object.optString("name", m.group(2)));
            DetailResponse vod = new DetailResponse();
            vod.setEpisodes(Collections.singletonList(episode));
            builder.setSpan(new VodLinkSpan(this, vod), start, builder.length(), 0);
            // The movement method is set only once a span exists, so plain text keeps normal
            // behaviour.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Appends whatever follows the last match, or the whole text when nothing matched.
        view.setText(builder.append(shown.substring(last)));
    }

    public void setOpeningTime(long time) {
        playRecord.setOpening(time);
        // A time of 0 means unset, and the button falls back to its default label.
        binding.control.opening.setText(time == 0 ? getString(R.string.play_op) : playerManager.formatTime(time));
    }

    public void setEndingTime(long time) {
        playRecord.setEnding(time);
        binding.control.ending.setText(time == 0 ? getString(R.string.play_ed) : playerManager.formatTime(time));
    }

    public int scaleMode() {
        return Hawk.getOrDefault("scale", 0);
    }

    public void setScaleMode(int mode) {
        binding.exo.setResizeMode(mode);
    }

    public void refreshPlayerUi() {
        binding.control.player.setText(playerManager.getPlayerText());
    }

    public void updateSpeedText() {
        binding.control.speed.setText(playerManager.getSpeedText());
    }

    public PlayerView getPlayerView() {
        return binding.exo;
    }

    public View playerView() {
        return binding.exo;
    }

    public RecyclerView currentEpisodeView() {
        return binding.episode;
    }

    public void updateMediaSession() {
        mediaSession.setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, binding.name.getText().toString())
                .putString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, playRecord == null ? "" : playRecord.getVodRemarks())
                .putLong(MediaMetadata.METADATA_KEY_DURATION, playerManager.getDuration()).build());
    }

    public void hideLoadingWidget() {
        binding.widget.loading.setVisibility(View.GONE);
    }

    public void hideAdWidget() {
        binding.adLayout.setVisibility(View.GONE);
    }

    public void hideControlsAfter(boolean focusVideo) {
        binding.control.root.setVisibility(View.GONE);
        if (focusVideo) binding.video.requestFocus();
    }

    public void postRefresh(long delay) {
        // Removing before posting means several calls within the delay lead to a single scroll.
        App.removeCallbacks(refreshRunnable);
        App.post(refreshRunnable, delay);
    }

    private void scrollToEpisode() {
        // The current episode is looked up in the adapter's list, which may be reversed; indexOf
        // gives -1 when there is none.
        View view = binding.episode.getLayoutManager().v(episodeAdapter.items.indexOf(currentEpisode()));
        // Focus is not taken away while the words row holds it.
        if (view != null && !binding.words.hasFocus()) view.requestFocus();
    }

    private String keepKey() {
        return "keep" + AppDatabase.SYMBOL + historyKey();
    }

    public void updateFavoriteIcon() {
        // Favorites are stored in Hawk as one boolean per keepKey; a missing key reads as false.
        boolean keep = Hawk.getOrDefault(keepKey(), false);
        binding.control.keep.setActivated(keep);
        binding.control.keep.setText(keep ? "已收藏" : "收藏");
    }

    /** Picks the flag named (or the first one) and the record's episode in it. */
    public void selectFlag(String name) {
        List<VodFlag> flags = flagAdapter.items;
        if (flags.isEmpty()) return;
        currentFlag = flags.get(0);
        // With no match the first flag stays chosen; when several share the name, the last one
        // wins.
        for (VodFlag flag : flags) if (flag.getFlag().equals(name)) currentFlag = flag;
        flagAdapter.setActivated(currentFlag);
        List<VodEpisode> episodes = currentFlag.getEpisodes();
        episodeIndex = 0;
        // The episode is matched by name against the record's remarks. No match gives 0, and
        // duplicates resolve to the last one.
        for (int i = 0; i < episodes.size(); i++) if (episodes.get(i).getName().equals(playRecord.getVodRemarks())) episodeIndex = i;
        reverseEpisodes(playRecord.isReverse());
        // This plays without reset, so a recorded position survives when the same episode was
        // found.
        recordAndPlay(false);
    }

    public void reverseEpisodes(boolean reverse) {
        playRecord.setReverse(reverse);
        // The reverse setting is stored in the record even before any flag exists.
        if (currentFlag == null) return;
        List<VodEpisode> list = new ArrayList<>(currentFlag.getEpisodes());
        if (reverse) Collections.reverse(list);
        episodeAdapter.setItems(list);
    }

    private VodEpisode currentEpisode() {
        // Returns null when no flag is chosen or the flag has no episodes.
        return currentFlag == null || currentFlag.getEpisodes().isEmpty() ? null : currentFlag.getEpisodes().get(episodeIndex);
    }

    public void playNextEpisode() {
        playEpisode(episodeIndex + 1, "已经是最后一集了");
    }

    public void playPrevEpisode() {
        playEpisode(episodeIndex - 1, "已经是第一集了");
    }

    private void playEpisode(int index, String end) {
        // Out-of-range steps show the given text instead. For example, with 10 episodes, next from
        // index 9 asks for 10 and stops.
        if (currentFlag == null || index < 0 || index >= currentFlag.getEpisodes().size()) {
            ToastUtil.show(end);
            return;
        }
        episodeIndex = index;
        recordAndPlay(true);
    }

    /** Writes the flag and episode into the record and plays it (from the start on reset); only members play. */
    public void recordAndPlay(boolean reset) {
        VodEpisode episode = currentEpisode();
        if (episode == null || playRecord == null) return;
        // The position restarts at 0 on an explicit reset or when the episode differs from the
        // recorded one.
        if (reset || !episode.getName().equals(playRecord.getVodRemarks())) playRecord.setPosition(0, true);
        playRecord.setVodFlag(currentFlag.getFlag());
        playRecord.setVodRemarks(episode.getName());
        playRecord.setPlayer(playerManager.getPlayer());
        refreshPlayerUi();
        episodeAdapter.setActivated(episode);
        binding.widget.title.setText("播放：" + binding.name.getText() + " " + episode.getName());
        // The save is posted rather than run, and in incognito mode no save happens at all.
        if (!AppSettings.isIncognito()) App.post(saveRunnable);
        // Non-members still get the record and screen updated, but nothing is played.
        if (!isVip) return;
        playerManager.bindViews(playerView(), binding.playerLayout);
        // Playback starts at the later of the saved position and the opening mark. For example,
        // position 0 with opening 90000 starts at 90000.
        playerManager.start(episode.getUrl(), Math.max(playRecord.getPosition(), playRecord.getOpening()));
    }

    private boolean choosePlayer() {
        List<ListItem> items = new ArrayList<>();
        for (int i = PlayerManager.SYS; i <= PlayerManager.EXO; i++) items.add(new ListItem(PlayerManager.NAMES[i], i == playerManager.getPlayer()));
        new ItemDialog(this, "播放器", items, item -> {
            playerManager.setPlayer(items.indexOf(item));
            refreshPlayerUi();
            recordAndPlay(false);
        }).show();
        return true;
    }

    private boolean chooseSpeed() {
        List<String> speeds = new ArrayList<>();
        // i from 2 to 12 times 0.25 gives 0.5 to 3.0 in steps of 0.25, eleven choices.
        for (int i = 2; i <= 12; i++) speeds.add(String.valueOf(i * 0.25f));
        new PickDialog(this, "倍速", speeds, (position, value) -> {
            // setSpeed's return value is shown as the button text; the record keeps the player's
            // resulting speed.
            binding.control.speed.setText(playerManager.setSpeed(Float.parseFloat(value)));
            if (playRecord != null) playRecord.setSpeed(playerManager.getSpeed());
        }).show();
        return true;
    }

    /** The control buttons without a listener kind of their own. */
    public static void handleViewClick(VideoActivity activity, View v) {
        int id = v.getId();
        PlayRecord record = activity.playRecord;
        PlayerManager player = activity.playerManager;
        if (id == R.id.next) {
            // Since episodeIndex follows stored order, "next" on a reversed list moves to the
            // lower index, which is the next one on screen.
            if (record.isReverse()) activity.playPrevEpisode();
            else activity.playNextEpisode();
        } else if (id == R.id.reverse) {
            activity.reverseEpisodes(!record.isReverse());
        } else if (id == R.id.keep) {
            Hawk.put(activity.keepKey(), !Hawk.getOrDefault(activity.keepKey(), false));
            activity.updateFavoriteIcon();
        } else if (id == R.id.opening) {
            // The opening mark toggles: when unset it takes the current position, and when set it
            // is cleared to 0.
            activity.setOpeningTime(record.getOpening() == 0 ? player.getPosition() : 0);
        } else if (id == R.id.ending) {
            // The ending is stored as the time left before the end. For example, duration 3600000
            // at position 3480000 gives 120000; it never goes below 0.
            activity.setEndingTime(record.getEnding() == 0 ? Math.max(player.getDuration() - player.getPosition(), 0) : 0);
        }
    }

    /** An ad from the custom config ("video_ad": an image or a video address) shows for 5 s, counted down, before the title. */
    private void showAd() {
        String url;
        try {
            // Unparsable config means no ad; a missing key gives an empty string, handled next.
            url = new JSONObject(Hawk.getOrDefault("custom_config", "{}")).optString("video_ad");
        } catch (Exception e) {
            return;
        }
        if (url.isEmpty()) return;
        binding.adLayout.setVisibility(View.VISIBLE);
        binding.adCountdown.setText("5");
        // Action 2 runs 500 ms after the ad layout appears.
        App.post(new VideoDelayedActionRunnable(this, 2), 500);
        // Image addresses end in a known extension, in any case, optionally followed by a query.
        // For example, "a.PNG?x=1" is shown as an image while "a.mp4" goes to the ad player.
        if (url.matches("(?i).*\\.(jpg|jpeg|png|gif|webp)(\\?.*)?$")) {
            binding.adSurface.setVisibility(View.GONE);
            CoverLoader.load(url, new AdImageLoadCallback(this));
        } else {
            adPlayer = new PlayerManager(this);
            adPlayer.addListener(new AdPlayerEventListener(this));
            adPlayer.start(url, 0);
        }
        // The first tick comes after 1 s. Five ticks take the countdown from 5 to 0, about 5 s in
        // total.
        App.post(adTickRunnable, 1000);
    }

    /** The ad's countdown, one second a step; at 0 the ad ends, whether or not the detail came first. */
    private void tickAd() {
        // The countdown's only state is the number in the TextView, so it must hold an integer
        // when this runs.
        int left = Integer.parseInt(binding.adCountdown.getText().toString()) - 1;
        binding.adCountdown.setText(String.valueOf(left));
        if (left > 0) App.post(adTickRunnable, 1000);
        else hideAdRunnable.run();
    }

    public void stopAdPlayback() {
        // Removing the tick first stops the countdown from hiding the ad again after it is gone.
        App.removeCallbacks(adTickRunnable);
        if (adPlayer != null) adPlayer.release();
        adPlayer = null;
        hideAdWidget();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is recorded without a record or in incognito mode.
        if (playRecord == null || AppSettings.isIncognito()) return;
        kb.d_2 position = new kb.d_2();
        // The first value the task leaves in the holder is read as a Long and taken as the
        // position.
        new TaskRunnable(playerManager, position, 21).run();
        playRecord.setPosition((Long) position.values.get(0), true);
        playRecord.setDuration(playerManager.getDuration());
        // The save runs directly rather than being posted, so it completes before the pause
        // returns.
        saveRunnable.run();
    }

    @Override
    public void onDestroy() {
        // Pending callbacks and tasks are removed before the players are released.
        App.removeCallbacks(timeoutRunnable);
        App.removeCallbacks(refreshRunnable);
        App.removeCallbacks(hideControlsRunnable);
        App.cancel(PendingTasks.VIDEO);
        stopAdPlayback();
        shutdownExecutor();
        playerManager.release();
        mediaSession.release();
        super.onDestroy();
    }

    private TextView text(String value) {
        TextView view = new TextView(this);
        view.setText(value);
        // Focusable so the D-pad can reach each flag, episode and word.
        view.setFocusable(true);
        return view;
    }

    /** The flag row: one text per flag, the chosen one activated. */
    public final class FlagAdapter {
        public final List<VodFlag> items = new ArrayList<>();

        public void setItems(List<VodFlag> flags) {
            items.clear();
            items.addAll(flags);
            binding.flag.removeAllViews();
            for (VodFlag flag : flags) {
                TextView view = text(flag.getFlag());
                view.setOnClickListener(v -> {
                    // Clicking the flag already chosen does nothing.
                    if (flag != currentFlag) selectFlag(flag.getFlag());
                });
                // The key listener gets the flag's position counted from 1.
                view.setOnKeyListener(new VideoKeyListener(VideoActivity.this, items.indexOf(flag) + 1));
                binding.flag.addView(view);
            }
        }

        void setActivated(VodFlag flag) {
            // Child i matches items[i] because setItems adds one view per item in the same order.
            for (int i = 0; i < items.size(); i++) binding.flag.getChildAt(i).setActivated(items.get(i) == flag);
        }
    }

    /** The episodes of the chosen flag; the playing one activated, a click plays it. */
    public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<VodEpisode> items = new ArrayList<>();
        private VodEpisode activated;

        void setItems(List<VodEpisode> episodes) {
            items.clear();
            items.addAll(episodes);
            notifyDataSetChanged();
        }

        /**
         * The activated episode is compared by identity in onBindViewHolder.
         */
        void setActivated(VodEpisode episode) {
            activated = episode;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(text("")) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VodEpisode episode = items.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(episode.getName());
            view.setActivated(episode == activated);
            // The index is taken from the flag's stored order, so reversing the list doesn't
            // change which episode a click plays.
            view.setOnClickListener(v -> playEpisode(currentFlag.getEpisodes().indexOf(episode), ""));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** The title's words; a click looks the word up on every site. */
    public final class WordAdapter {
        public final List<String> items = new ArrayList<>();

        public void setItems(List<String> words) {
            items.clear();
            binding.words.removeAllViews();
            addAll(words);
        }

        public void addAll(List<String> words) {
            for (String word : words) {
                // Duplicate words are skipped; setItems clears the list first, so only words
                // within one set are de-duplicated.
                if (items.contains(word)) continue;
                items.add(word);
                TextView view = text(word);
                view.setOnClickListener(v -> CollectActivity.start(VideoActivity.this, word, false));
                binding.words.addView(view);
            }
        }
    }
}
