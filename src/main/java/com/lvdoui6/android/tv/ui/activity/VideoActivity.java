package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import app.dialog.ItemDialog;
import app.dialog.PickDialog;
import app.model.ListItem;
import app.bean.PlayRecord;
import app.bean.SiteBean;
import app.bean.VodEpisode;
import app.bean.VodFlag;
import app.config.UserConfig;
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
import app.presenter.ControlPresenter;
import app.tasks.PendingTasks;
import app.ui.base.BaseActivity;
import app.ui.binding.VideoBinding;
import app.utils.CoverLoader;
import app.utils.ToastUtil;
import hawk.Hawk;
import setting.AppSettings;

/**
 * Detail and playback screen: loads the detail of one title from its site, shows it through
 * VideoDetailListener, plays the chosen flag and episode for members, keeps the play history.
 */
public class VideoActivity extends BaseActivity {
    private static final Pattern LINK = Pattern.compile("\\[a=cr:(\\{.*?\\})/\\](.*?)\\[/a\\]");

    public VideoBinding binding;
    public PlayerManager playerManager;
    public PlayRecord playRecord;
    public FlagAdapter flagAdapter;
    public EpisodeAdapter episodeAdapter;
    public WordAdapter wordAdapter;
    public WordAdapter mWordAdapter;
    public android.widget.ImageView adImageView;
    public AdmUser.DataBean.UserinfoBean userInfo;
    public boolean isVip;
    public final Runnable hideAdRunnable = new VideoDelayedActionRunnable(this, 3);
    private final Runnable timeoutRunnable = new VideoDelayedActionRunnable(this, 1);
    private final Runnable saveRunnable = new VideoDelayedActionRunnable(this, 4);
    private final Runnable refreshRunnable = this::scrollToEpisode;
    private ExecutorService executor;
    private VideoDetailListener detailListener;
    private PlayerManager adPlayer;
    private MediaSession mediaSession;
    private VodFlag currentFlag;
    private int episodeIndex;

    public static void start(Activity activity, String key, String id, String name, String pic) {
        launchVideo(activity, key, id, name, pic, null, false, false, false);
    }

    public static void openVideo(Activity activity, String key, String id, String name, String pic) {
        start(activity, key, id, name, pic);
    }

    /**
     * @param mark    text shown before the detail arrives (a folder's name), may be null
     * @param collect opened from the collect screen
     * @param cast    opened from a cast/push
     * @param search  opened from a search result
     */
    public static void launchVideo(Activity activity, String key, String id, String name, String pic, String mark, boolean collect, boolean cast, boolean search) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        intent.putExtra("mark", mark);
        intent.putExtra("collect", collect);
        intent.putExtra("cast", cast);
        intent.putExtra("search", search);
        activity.startActivity(intent);
    }

    @Override
    public androidx.viewbinding.ViewBinding getBinding() {
        if (binding == null) binding = VideoBinding.inflate(getLayoutInflater());
        return binding;
    }

    public String getKey() {
        return TextUtils.isEmpty(getIntent().getStringExtra("key")) ? "" : getIntent().getStringExtra("key");
    }

    public String getId() {
        return TextUtils.isEmpty(getIntent().getStringExtra("id")) ? "" : getIntent().getStringExtra("id");
    }

    public String getName2() {
        return TextUtils.isEmpty(getIntent().getStringExtra("name")) ? "" : getIntent().getStringExtra("name");
    }

    /** A position handed over in the intent (e.g. by a cast), in milliseconds as text. */
    public String savedPosition() {
        return getIntent().getStringExtra("position");
    }

    public String historyKey() {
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
        episodeAdapter = new EpisodeAdapter();
        wordAdapter = mWordAdapter = new WordAdapter();
        adImageView = binding.adImage;
        mediaSession = new MediaSession(this, "VideoActivity");
        binding.widget.title.setText(getIntent().getStringExtra("mark"));
        binding.control.text.setOnClickListener(new VideoActionClickListener(this, 0));
        binding.control.danmu.setOnClickListener(new VideoActionClickListener(this, 1));
        binding.control.prev.setOnClickListener(new VideoActionClickListener(this, 2));
        VideoActionClickListener speed = new VideoActionClickListener(this, 3);
        binding.control.speed.setOnClickListener(v -> {
            playerManager.addSpeed();
            speed.onClick(v);
        });
        binding.control.player.setOnClickListener(new VideoActionClickListener(this, 4));
        binding.control.player.setOnLongClickListener(v -> choosePlayer());
        binding.control.speed.setOnLongClickListener(v -> chooseSpeed());
        binding.control.change.setOnClickListener(new VideoActionClickListener(this, 5));
        for (View v : new View[]{binding.control.next, binding.control.reverse, binding.control.keep, binding.control.opening, binding.control.ending}) {
            v.setOnClickListener(new VideoActionClickListener(this, -1));
        }
        new ControlPresenter(detailListener).bind(binding.control.speed, binding.control.opening);
        binding.adSurface.getHolder().addCallback(new VideoSurfaceCallback(this));
        binding.control.danmu.setActivated(AppSettings.isDanmu());
        binding.danmaku.prepare();
        if (!AppSettings.isDanmu()) binding.danmaku.c();
        episodeAdapter.attach(binding.episode);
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
        isVip = userInfo != null && userInfo.getVip() > 0;
        if (isVip) return;
        ToastUtil.prompt(this);
        PendingTasks.VIDEO = () -> {
            ToastUtil.show("获取套餐列表超时");
            finish();
        };
        App.post(PendingTasks.VIDEO, 15000);
        AdmApi.packages(new VideoPackageCallback(this));
    }

    private void getDetail() {
        binding.progressLayout.setState(0);
        executor = Executors.newSingleThreadExecutor();
        App.post(timeoutRunnable, 15000);
        SiteBean site = currentSite();
        executor.execute(() -> {
            DetailResponse result;
            try {
                result = DetailResponse.fetch(site.url("ids", getId()));
            } catch (Exception e) {
                Log.e("VideoActivity", "detail", e);
                result = DetailResponse.error(e.getMessage() == null ? "" : e.getMessage());
            }
            DetailResponse detail = result;
            App.post(() -> {
                App.removeCallbacks(timeoutRunnable);
                if (!isFinishing()) detailListener.h(detail);
            });
        });
    }

    /** Stops the detail load, e.g. when it took too long. */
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
        if (!manual) finish();
    }

    /** Shows text with its label; empty text hides the row; "[a=cr:{json}/]name[/a]" become links. */
    public void setLinkText(TextView view, int resId, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(text)) return;
        String shown = resId == 0 ? text : getString(resId, text);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher m = LINK.matcher(shown);
        int last = 0;
        boolean linked = false;
        while (m.find()) {
            builder.append(shown, last, m.start());
            int start = builder.length();
            builder.append(m.group(2));
            try {
                JSONObject object = new JSONObject(m.group(1));
                VodEpisode episode = new VodEpisode();
                episode.init();
                episode.setId(object.optString("id"));
                episode.setName(object.optString("name", m.group(2)));
                DetailResponse vod = new DetailResponse();
                vod.setEpisodes(Collections.singletonList(episode));
                builder.setSpan(new VodLinkSpan(this, vod), start, builder.length(), 0);
                linked = true;
            } catch (Exception ignored) {
            }
            last = m.end();
        }
        builder.append(shown.substring(last));
        view.setText(builder);
        if (linked) view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOpeningTime(long time) {
        playRecord.setOpening(time);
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
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        builder.putString(MediaMetadata.METADATA_KEY_TITLE, binding.name.getText().toString());
        builder.putString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, playRecord == null ? "" : playRecord.getVodRemarks());
        builder.putLong(MediaMetadata.METADATA_KEY_DURATION, playerManager.getDuration());
        mediaSession.setMetadata(builder.build());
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
        App.removeCallbacks(refreshRunnable);
        App.post(refreshRunnable, delay);
    }

    private void scrollToEpisode() {
        View view = binding.episode.getLayoutManager().v(episodeAdapter.items.indexOf(currentEpisode()));
        if (view != null && !binding.words.hasFocus()) view.requestFocus();
    }

    public boolean isKeep() {
        return Hawk.getOrDefault("keep" + AppDatabase.SYMBOL + historyKey(), false);
    }

    public void updateFavoriteIcon() {
        binding.control.keep.setActivated(isKeep());
        binding.control.keep.setText(isKeep() ? "已收藏" : "收藏");
    }

    /** Picks the flag named (or the first one) and the record's episode in it. */
    public void selectFlag(String name) {
        List<VodFlag> flags = flagAdapter.items;
        if (flags.isEmpty()) return;
        currentFlag = flags.get(0);
        for (VodFlag flag : flags) if (flag.getFlag().equals(name)) currentFlag = flag;
        flagAdapter.setActivated(currentFlag);
        List<VodEpisode> episodes = currentFlag.getEpisodes();
        episodeIndex = 0;
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).getName().equals(playRecord.getVodRemarks())) episodeIndex = i;
        }
        episodeAdapter.setItems(playRecord.isReverse() ? reversed(episodes) : episodes);
        recordAndPlay(false);
    }

    public void reverseEpisodes(boolean reverse) {
        playRecord.setReverse(reverse);
        if (currentFlag != null) episodeAdapter.setItems(reverse ? reversed(currentFlag.getEpisodes()) : currentFlag.getEpisodes());
    }

    private static List<VodEpisode> reversed(List<VodEpisode> items) {
        List<VodEpisode> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    private VodEpisode currentEpisode() {
        return currentFlag == null || currentFlag.getEpisodes().isEmpty() ? null : currentFlag.getEpisodes().get(episodeIndex);
    }

    public void playNextEpisode() {
        if (currentFlag == null || episodeIndex + 1 >= currentFlag.getEpisodes().size()) {
            ToastUtil.show("已经是最后一集了");
            return;
        }
        episodeIndex++;
        recordAndPlay(true);
    }

    public void playPrevEpisode() {
        if (currentFlag == null || episodeIndex <= 0) {
            ToastUtil.show("已经是第一集了");
            return;
        }
        episodeIndex--;
        recordAndPlay(true);
    }

    public void playEpisode(VodEpisode episode) {
        int index = currentFlag == null ? -1 : currentFlag.getEpisodes().indexOf(episode);
        if (index < 0) return;
        episodeIndex = index;
        recordAndPlay(true);
    }

    /**
     * Writes the current flag and episode into the record and plays it; reset starts the episode
     * from the beginning. Playback only starts for members.
     */
    public void recordAndPlay(boolean reset) {
        VodEpisode episode = currentEpisode();
        if (episode == null || playRecord == null) return;
        if (!episode.getName().equals(playRecord.getVodRemarks())) reset = true;
        playRecord.setVodFlag(currentFlag.getFlag());
        playRecord.setVodRemarks(episode.getName());
        playRecord.setEpisodeUrl(episode.getUrl());
        if (reset) playRecord.setPosition(0, true);
        playRecord.setPlayer(playerManager.getPlayer());
        refreshPlayerUi();
        episodeAdapter.setActivated(episode);
        binding.widget.title.setText("播放：" + binding.name.getText() + " " + episode.getName());
        if (!AppSettings.isIncognito()) App.post(saveRunnable);
        if (!isVip) return;
        playerManager.setDuration(playRecord.getDuration());
        playerManager.bindViews(playerView(), binding.playerLayout);
        playerManager.start(episode.getUrl(), Math.max(playRecord.getPosition(), playRecord.getOpening()));
    }

    private boolean choosePlayer() {
        List<ListItem> items = new ArrayList<>();
        for (int i = PlayerManager.SYS; i <= PlayerManager.EXO; i++) items.add(new ListItem(PlayerManager.NAMES[i], i == playerManager.getPlayer()));
        new ItemDialog(this, "播放器", items, item -> {
            playerManager.setPlayer(items.indexOf(item));
            if (playRecord != null) playRecord.setPlayer(playerManager.getPlayer());
            refreshPlayerUi();
            recordAndPlay(false);
        }).show();
        return true;
    }

    private boolean chooseSpeed() {
        List<String> speeds = new ArrayList<>();
        for (int i = 2; i <= 12; i++) speeds.add(String.format(java.util.Locale.US, "%.2f", i * 0.25f));
        new PickDialog(this, "倍速", speeds, (position, value) -> {
            binding.control.speed.setText(playerManager.setSpeed(Float.parseFloat(value)));
            if (playRecord != null) playRecord.setSpeed(playerManager.getSpeed());
        }).show();
        return true;
    }

    /** The control buttons without a listener kind of their own. */
    public static void handleViewClick(VideoActivity activity, View v) {
        int id = v.getId();
        if (id == R.id.next) {
            if (activity.playRecord.isReverse()) activity.playPrevEpisode();
            else activity.playNextEpisode();
        } else if (id == R.id.reverse) {
            activity.reverseEpisodes(!activity.playRecord.isReverse());
        } else if (id == R.id.keep) {
            Hawk.put("keep" + AppDatabase.SYMBOL + activity.historyKey(), !activity.isKeep());
            activity.updateFavoriteIcon();
        } else if (id == R.id.opening) {
            activity.setOpeningTime(activity.playRecord.getOpening() == 0 ? activity.playerManager.getPosition() : 0);
        } else if (id == R.id.ending) {
            long left = activity.playerManager.getDuration() - activity.playerManager.getPosition();
            activity.setEndingTime(activity.playRecord.getEnding() == 0 ? Math.max(left, 0) : 0);
        }
    }

    /** An ad from the custom config ("video_ad": an image or a video address) shows before the title. */
    private void showAd() {
        String url = "";
        try {
            url = new JSONObject(Hawk.getOrDefault("custom_config", "{}")).optString("video_ad", "");
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(url)) return;
        binding.adLayout.setVisibility(View.VISIBLE);
        binding.adCountdown.setText("5");
        App.post(new VideoDelayedActionRunnable(this, 2), 500);
        if (url.matches("(?i).*\\.(jpg|jpeg|png|gif|webp)(\\?.*)?$")) {
            binding.adSurface.setVisibility(View.GONE);
            CoverLoader.load(url, new AdImageLoadCallback(this));
        } else {
            adPlayer = new PlayerManager(this);
            adPlayer.addListener(new AdPlayerEventListener(this));
            adPlayer.start(url, 0);
        }
        App.post(hideAdRunnable, 5000);
    }

    public void stopAdPlayback() {
        App.removeCallbacks(hideAdRunnable);
        if (adPlayer != null) adPlayer.release();
        adPlayer = null;
        hideAdWidget();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playRecord != null && !AppSettings.isIncognito()) {
            playRecord.setPosition(playerManager.getPosition(), true);
            playRecord.setDuration(playerManager.getDuration());
            saveRunnable.run();
        }
    }

    @Override
    public void onDestroy() {
        App.removeCallbacks(timeoutRunnable);
        App.removeCallbacks(refreshRunnable);
        App.cancel(PendingTasks.VIDEO);
        stopAdPlayback();
        shutdownExecutor();
        playerManager.release();
        mediaSession.release();
        super.onDestroy();
    }

    /** The flag row: one text per flag, the chosen one activated. */
    public final class FlagAdapter {
        public final List<VodFlag> items = new ArrayList<>();

        public void setItems(List<VodFlag> flags) {
            items.clear();
            items.addAll(flags);
            binding.flag.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                VodFlag flag = items.get(i);
                TextView view = new TextView(VideoActivity.this);
                view.setText(flag.getFlag());
                view.setFocusable(true);
                view.setOnClickListener(v -> {
                    if (flag != currentFlag) selectFlag(flag.getFlag());
                });
                view.setOnKeyListener(new VideoKeyListener(VideoActivity.this, i + 1));
                binding.flag.addView(view);
            }
        }

        void setActivated(VodFlag flag) {
            for (int i = 0; i < binding.flag.getChildCount(); i++) binding.flag.getChildAt(i).setActivated(items.get(i) == flag);
        }
    }

    /** The episode list of the chosen flag; the playing one activated, a click plays it. */
    public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.Holder> {
        public final List<VodEpisode> items = new ArrayList<>();
        private VodEpisode activated;

        void attach(RecyclerView view) {
            view.setLayoutManager(new LinearLayoutManager(VideoActivity.this, RecyclerView.HORIZONTAL, false));
            view.setAdapter(this);
        }

        public void setItems(List<VodEpisode> episodes) {
            items.clear();
            items.addAll(episodes);
            notifyDataSetChanged();
        }

        void setActivated(VodEpisode episode) {
            activated = episode;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setFocusable(true);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            VodEpisode episode = items.get(position);
            holder.text.setText(episode.getName());
            holder.text.setActivated(episode == activated);
            holder.text.setOnClickListener(v -> playEpisode(episode));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(TextView view) {
                super(view);
                text = view;
            }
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
                if (items.contains(word)) continue;
                items.add(word);
                TextView view = new TextView(VideoActivity.this);
                view.setText(word);
                view.setFocusable(true);
                view.setOnClickListener(v -> CollectActivity.start(VideoActivity.this, word, false));
                binding.words.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
