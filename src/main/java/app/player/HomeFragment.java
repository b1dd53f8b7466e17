/*
 * Builds the home screen from a large view binding, then fills it from the server. loadApps hands
 * the "api/apps" response to a SiteLoadCallback, and the bind methods read entries, keyed by slot
 * tag. The user's own choices live in three maps that are read from Hawk as JSON when the view is
 * set up and written back by saveEntries and saveSlotMaps. The preview engine is built by
 * startPlayback and torn down by releasePlayer. The clock, the date updater and the handler are
 * all stopped in onDestroyView.
 */
package app.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdouiqjj6.android.tv.R.id;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.http.HttpClient;
import app.backevent.TypedRunnable;
import app.tasks.DispatchTask;
import app.tasks.d0_2;
import app.tasks2.TaskRunnable;
import app.ui.base.LazyFragment;
import app.ui.binding.HomeBinding;
import app.utils.ClockTicker;
import config.AdmConfig;
import hawk.Hawk;


/** The home page: ten media slots, six app slots (the user may bind installed apps), a muted preview player, date and time. */
public class HomeFragment extends LazyFragment {
    /**
     * Log tag for icon-save and playback failures.
     */
    private static final String TAG = "HomeFragment";

    public HomeBinding binding;
    /**
     * Set at the end of view setup and cleared in onDestroyView.
     */
    public boolean initialized;
    /**
     * The preview engine; it is null when nothing plays, which releasePlayer and
     * updatePlayerVisibility check before acting.
     */
    public d0_2 player;
    /**
     * Runs slot clicks and playback steps on the main thread; onDestroyView drops all its pending
     * callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlayerView playerView;
    public ImageView coverImage;
    public ImageView playerCover;
    /**
     * startPlayback sets this to false once the engine has been prepared and told to play.
     */
    public boolean playbackPending;
    /**
     * The address the next ActionRunnable acts on, set either by a media slot click or from
     * "home_video" just before posting.
     */
    public String videoUrl;
    /**
     * The server's entries by slot tag; as a ConcurrentHashMap it rejects null keys and values.
     */
    public final Map<String, AppEntry> entries = new java.util.concurrent.ConcurrentHashMap<>();
    /** By tag: the server's entries; apps the user bound ("mk_" + tag: being installed); saved icons. */
    public final Map<String, AppEntry> savedEntries = new HashMap<>();
    /**
     * Maps a package name back to the slot tag it is bound to.
     */
    public final Map<String, String> packageEntries = new HashMap<>();
    /**
     * For each tag, the icon address last fetched and the path of its saved PNG, which loadIcon
     * uses to avoid fetching again.
     */
    public final Map<String, SlotItem> slotItems = new HashMap<>();
    public AdmUser.DataBean.UserinfoBean userInfo;
    public String userKey;
    /**
     * Only records whether sectionC is shown.
     */
    public RecommendPresenter recommendPresenter;
    private ClockTicker clock;
    private DateUpdater dateUpdater;

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is stored as well as returned, because the other methods read the field.
        return binding = bind(inflater.inflate(com.lvdouiqjj6.android.tv.R.layout.fragment_home, container, false));
    }

    /**
     * Unchecked generic cast: the expected type comes from the HomeBinding parameter, so a view of
     * the wrong class fails with ClassCastException at the call, and a missing id gives null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T f(View root, int viewId) {
        return (T) root.findViewById(viewId);
    }

    public static HomeBinding bind(View r) {
        // Views are passed in constructor order, so this argument list must match HomeBinding's
        // parameters one for one. The root itself is cast to RelativeLayout.
        return new HomeBinding(
                (RelativeLayout) r, f(r, id.bodyLayout), f(r, id.footerLayout), f(r, id.titleView),
                f(r, id.headerLayout), f(r, id.subtitleView), f(r, id.sideLayout), f(r, id.captionView),
                f(r, id.overlayLayout), f(r, id.slotFrame1), f(r, id.slotFrame2), f(r, id.slotFrame3),
                f(r, id.slotFrame4), f(r, id.slotFrame5), f(r, id.slotFrame6), f(r, id.slotFrame7),
                f(r, id.slotFrame8), f(r, id.slotFrame9), f(r, id.slotFrame10), f(r, id.footerBar),
                f(r, id.menuLayout), f(r, id.row1Layout), f(r, id.row2Layout), f(r, id.row3Layout),
                f(r, id.row4Layout), f(r, id.label1), f(r, id.label2), f(r, id.label3), f(r, id.label4),
                f(r, id.label5), f(r, id.label6), f(r, id.icon), f(r, id.poster1), f(r, id.poster2),
                f(r, id.poster3), f(r, id.poster4), f(r, id.poster5), f(r, id.poster6), f(r, id.poster7),
                f(r, id.poster8), f(r, id.poster9), f(r, id.info1), f(r, id.info2), f(r, id.info3), f(r, id.info4),
                f(r, id.info5), f(r, id.info6), f(r, id.info7), f(r, id.info8), f(r, id.info9), f(r, id.info10),
                f(r, id.info11), f(r, id.info12), f(r, id.info13), f(r, id.info14), f(r, id.info15),
                f(r, id.info16), f(r, id.playerView), f(r, id.badge1), f(r, id.badge2), f(r, id.badge3),
                f(r, id.badge4), f(r, id.badge5), f(r, id.badge6), f(r, id.thumb1), f(r, id.thumb2),
                f(r, id.thumb3), f(r, id.thumb4), f(r, id.thumb5), f(r, id.thumb6), f(r, id.thumb7),
                f(r, id.thumb8), f(r, id.thumb9), f(r, id.thumb10), f(r, id.statusText), f(r, id.progressLayout),
                f(r, id.listContainer), f(r, id.gridView), f(r, id.cardLayout1), f(r, id.cardLayout2),
                f(r, id.cardLayout3), f(r, id.cardLayout4), f(r, id.cardLayout5), f(r, id.cardLayout6),
                f(r, id.cardLayout7), f(r, id.cardLayout8), f(r, id.cardLayout9), f(r, id.cardLayout10),
                f(r, id.cardLayout11), f(r, id.cardLayout12), f(r, id.cardLayout13), f(r, id.cardLayout14),
                f(r, id.cardLayout15), f(r, id.cardLayout16), f(r, id.cardLayout17), f(r, id.cardLayout18),
                f(r, id.cardLayout19), f(r, id.cardLayout20), f(r, id.detailTitle), f(r, id.detailSubtitle),
                f(r, id.overlayFrame), f(r, id.meta1), f(r, id.meta2), f(r, id.meta3), f(r, id.meta4),
                f(r, id.meta5), f(r, id.meta6), f(r, id.meta7), f(r, id.cover1), f(r, id.cover2), f(r, id.name1),
                f(r, id.name2), f(r, id.cover3), f(r, id.name3), f(r, id.cover4), f(r, id.cover5), f(r, id.name4),
                f(r, id.name5), f(r, id.cover6), f(r, id.cover7), f(r, id.name6), f(r, id.name7),
                f(r, id.bannerFrame), f(r, id.cover8), f(r, id.name8), f(r, id.cover9), f(r, id.cover10),
                f(r, id.name9), f(r, id.name10), f(r, id.cover11), f(r, id.cover12), f(r, id.name11),
                f(r, id.name12), f(r, id.cover13), f(r, id.cover14), f(r, id.name13), f(r, id.name14),
                f(r, id.cover15), f(r, id.name15), f(r, id.cover16), f(r, id.cover17), f(r, id.name16),
                f(r, id.name17), f(r, id.cover18), f(r, id.name18), f(r, id.cover19), f(r, id.cover20),
                f(r, id.name19), f(r, id.name20), f(r, id.sectionA), f(r, id.sectionTitle), f(r, id.sectionB),
                f(r, id.sectionC), f(r, id.sectionFrame), f(r, id.sectionD), f(r, id.sectionE), f(r, id.sectionF));
    }

    /** LazyFragment's hook once the view exists. */
    @Override
    public void onViewDestroyed() {
        playerView = binding.playerView;
        coverImage = binding.cover1;
        playerCover = binding.cover1;
        recommendPresenter = new RecommendPresenter();
        // The flag starts from the layout's own visibility of sectionC, and setRecommendVisible
        // then keeps the two in step.
        recommendPresenter.visible = binding.sectionC.getVisibility() == View.VISIBLE;
        // Rows are taken from the grid's children before any adapter is set, so this has to run on
        // the freshly inflated view.
        setRows(binding.gridView);
        binding.gridView.setOnChildViewHolderSelectedListener(new HomeScrollListener(this));
        // putAll merges the stored maps in, so a stored value replaces any value already held
        // under the same key.
        savedEntries.putAll(readMap("home_saved_entries", new TypeToken<Map<String, AppEntry>>() {}));
        packageEntries.putAll(readMap("home_package_entries", new TypeToken<Map<String, String>>() {}));
        slotItems.putAll(readMap("home_slot_items", new TypeToken<Map<String, SlotItem>>() {}));
        // The ticker writes HH:mm into titleView until onDestroyView stops it.
        clock = new ClockTicker("HH:mm").addView(binding.titleView);
        clock.start();
        dateUpdater = new DateUpdater(this);
        // Called directly so the date appears at once rather than after the first scheduled run.
        dateUpdater.run();
        initialized = true;
    }

    /** The layout's rows (sectionA–sectionF) become gridView's items, so that moving through them reaches HomeScrollListener. */
    private static void setRows(VerticalGridView grid) {
        List<View> rows = new ArrayList<>();
        // These are the views declared inside the grid in the layout, captured before the adapter
        // takes over.
        for (int i = 0; i < grid.getChildCount(); i++) rows.add(grid.getChildAt(i));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The view type equals the position, so viewType i gets the i-th row and no row
                // view is ever reused for another position.
                return new RecyclerView.ViewHolder(rows.get(viewType)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }

            @Override
            public int getItemViewType(int position) {
                return position;
            }
        });
    }

    private static <V> Map<String, V> readMap(String key, TypeToken<Map<String, V>> type) {
        // Hawk holds the map as a JSON string, defaulting to "{}". Gson returns null for an empty
        // or "null" string, and that becomes an empty HashMap.
        Map<String, V> map = App.instance.gson.fromJson(Hawk.getOrDefault(key, "{}"), type.getType());
        return map == null ? new HashMap<>() : map;
    }

    @Override
    public void loadData() {
        // Only the apps request is made on load.
        loadApps();
    }

    @Override
    public void onDestroyView() {
        if (clock != null) clock.stop();
        // A null token removes every pending callback and message, including posted
        // ActionRunnables.
        handler.removeCallbacksAndMessages(null);
        // DateUpdater posts on its own handler, so it is cleared separately; otherwise the
        // midnight update would still fire after the view is gone.
        if (dateUpdater != null) dateUpdater.handler.removeCallbacksAndMessages(null);
        // The engine is released before super tears the view down.
        releasePlayer();
        initialized = false;
        super.onDestroyView();
    }

    public HomeActivity getHomeActivity() {
        return (HomeActivity) f();
    }

    public void onRefresh() {
        // Does nothing until the view exists; otherwise it switches to content and reloads.
        if (binding == null) return;
        binding.progressLayout.showContent();
        loadApps();
    }

    public void loadApps() {
        // enqueue runs the request asynchronously, and the callback is also given the "api/user/"
        // address.
        HttpClient.newCall(HomeActivity.apiUrl("api/apps"))
                .enqueue(new SiteLoadCallback(this, HomeActivity.apiUrl("api/user/")));
    }

    public void setRecommendVisible(boolean visible) {
        recommendPresenter.visible = visible;
        // GONE also removes the section from layout, not just from sight.
        binding.sectionC.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void refreshDate() {
        // Locale.CHINA gives Chinese weekday names for EEEE.
        binding.subtitleView.setText(new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date()));
    }

    /** A media slot ("11"–"20"): a click plays the entry's address. */
    public void bindVodSlot(FrameLayout frame, View badge, TextView info, ImageView image, String tag) {
        AppEntry entry = entries.get(tag);
        frame.setTag(tag);
        // An empty slot has its text and click listener cleared, so a listener from an earlier
        // bind cannot play an old address; the image is left as it was.
        if (entry == null) {
            info.setText("");
            frame.setOnClickListener(null);
            return;
        }
        info.setText(entry.name);
        loadIcon(image, tag, entry.icon);
        frame.setOnClickListener(v -> {
            videoUrl = entry.appUrl;
            handler.post(new ActionRunnable(this, isPlayable(videoUrl) ? 0 : 1));
        });
    }

    /** An app slot ("21"–"26"): the bound or the server's app; click opens, long click rebinds. */
    public void bindAppSlot(LinearLayout row, ImageView thumb, TextView info, String tag) {
        AppEntry bound = savedEntries.get(tag);
        // A binding the user made takes priority over the server's entry for the same tag.
        AppEntry entry = bound != null ? bound : entries.get(tag);
        row.setTag(tag);
        // The long click is set before the empty check, so an empty slot can also be rebound.
        row.setOnLongClickListener(v -> {
            editAppSlot(tag);
            return true;
        });
        if (entry == null) {
            info.setText("添加应用");
            thumb.setImageDrawable(null);
            row.setOnClickListener(v -> pickApp(tag));
            return;
        }
        info.setText(entry.name);
        PackageManager pm = j().getPackageManager();
        // A bound app's icon comes from the installed package; if that package is gone, the icon
        // is cleared but the binding stays.
        if (bound != null) {
            try {
                thumb.setImageDrawable(pm.getApplicationIcon(bound.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                thumb.setImageDrawable(null);
            }
        } else {
            loadIcon(thumb, tag, entry.icon);
        }
        // entry is captured at bind time, so the click uses the entry from the last bind.
        row.setOnClickListener(v -> openApp(tag, entry));
    }

    private void openApp(String tag, AppEntry entry) {
        PackageManager pm = j().getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which leads to
            // the install path below.
            PackageInfo info = pm.getPackageInfo(entry.packageName, 0);
            // An "mk_" marker means this slot sent the app off to be installed, so opening it asks
            // first and ApkInstallListener handles the positive choice.
            if (savedEntries.containsKey("mk_" + tag)) {
                new AlertDialog.Builder(f()).setTitle(entry.name).setMessage("安装完成，是否打开？")
                        .setPositiveButton("打开", new ApkInstallListener(this, tag, entry.name, info, pm))
                        .setNegativeButton("取消", null).show();
            } else {
                launchApp(entry.name, info, pm);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed and no address to install from: a toast is the only result.
            if (TextUtils.isEmpty(entry.appUrl)) {
                Toast.makeText(j(), entry.name + " 未安装", Toast.LENGTH_SHORT).show();
                return;
            }
            // The marker is stored and persisted before the address is opened, so the next open of
            // this slot can see it.
            savedEntries.put("mk_" + tag, entry);
            saveEntries();
            // startActivity throws ActivityNotFoundException if nothing handles ACTION_VIEW for
            // this address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.appUrl)));
        }
    }

    private void editAppSlot(String tag) {
        // Only slots the user bound get the change-or-remove menu; any other slot goes straight to
        // picking.
        if (!savedEntries.containsKey(tag)) {
            pickApp(tag);
            return;
        }
        new AlertDialog.Builder(f()).setTitle("应用设置")
                .setPositiveButton("更换", (d, w) -> pickApp(tag))
                .setNegativeButton("移除", new HistoryRemoveListener(this, tag, tag)).show();
    }

    public void pickApp(String tag) {
        PackageManager pm = j().getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Packages without a launch intent are skipped, so every listed app can be started.
            if (pm.getLaunchIntentForPackage(info.packageName) == null) continue;
            AppInfo app = new AppInfo(info, info.loadLabel(pm).toString());
            apps.add(app);
            names.add(app.label);
        }
        if (apps.isEmpty()) {
            Toast.makeText(j(), "没有可选的应用", Toast.LENGTH_SHORT).show();
            return;
        }
        // apps and names are filled in the same order, so a clicked index in the dialog points at
        // the same position in apps.
        new AlertDialog.Builder(f()).setTitle("选择应用")
                .setItems(names.toArray(new String[0]), new AppPickListener(this, apps, pm, tag)).show();
    }

    public void saveAppBinding(String tag, PackageInfo info, PackageManager pm) {
        AppEntry entry = new AppEntry();
        entry.keyword = tag;
        entry.packageName = info.packageName;
        // With no applicationInfo, the package name serves as the label.
        entry.name = info.applicationInfo == null ? info.packageName : info.applicationInfo.loadLabel(pm).toString();
        AppEntry old = savedEntries.put(tag, entry);
        // put returns the previous binding, whose package entry is dropped so that package no
        // longer points at a tag that no longer holds it.
        if (old != null && old.packageName != null) packageEntries.remove(old.packageName);
        packageEntries.put(entry.packageName, tag);
        // refreshItem persists both maps and rebinds the slots.
        refreshItem(tag);
    }

    public void launchApp(String name, PackageInfo info, PackageManager pm) {
        Intent intent = pm.getLaunchIntentForPackage(info.packageName);
        if (intent == null) {
            Toast.makeText(j(), "无法打开 " + name, Toast.LENGTH_SHORT).show();
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK starts the app in a task of its own.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void saveEntries() {
        // Stored as JSON strings, the same format readMap parses.
        Hawk.put("home_saved_entries", App.instance.gson.toJson(savedEntries));
        Hawk.put("home_package_entries", App.instance.gson.toJson(packageEntries));
    }

    public void saveSlotMaps() {
        Hawk.put("home_slot_items", App.instance.gson.toJson(slotItems));
    }

    /** Saves the entries; TypedRunnable 22 binds every slot. */
    public void refreshItem(String tag) {
        saveEntries();
        // Before the view exists the maps are still saved; only the rebind is skipped.
        if (binding != null) new TypedRunnable(new SiteLoadCallback(this, ""), 22).run();
    }

    public void refreshSlotView(String tag) {
        refreshItem(tag);
    }

    public void onIconFailed(SlotItem item, String tag) {
        Log.e(TAG, "图标保存失败: " + tag + " " + item.url);
        // url is kept and only iconPath is cleared, so loadIcon sees the address as already
        // handled and does not retry until the address changes.
        item.iconPath = null;
        saveSlotMaps();
    }

    /** An icon is fetched once per address and kept as a PNG file. */
    private void loadIcon(ImageView view, String tag, String url) {
        if (TextUtils.isEmpty(url)) return;
        SlotItem item = slotItems.get(tag);
        // Same address as last time: the saved file is shown if it still exists, otherwise the
        // view is left alone, and nothing is downloaded either way.
        if (item != null && url.equals(item.url)) {
            if (item.iconPath != null && new File(item.iconPath).exists()) Glide.with(this).load(item.iconPath).into(view);
            return;
        }
        // The new record replaces the old one before the download, so a failed download leaves a
        // record with no path.
        item = new SlotItem(url);
        slotItems.put(tag, item);
        // Each tag has one file name in the cache directory, so a new address for the same tag
        // writes to the same path.
        PngSaveTarget target = new PngSaveTarget(this, new File(j().getCacheDir(), "slot_" + tag + ".png"), item, tag);
        RequestBuilder<Drawable> request = Glide.with(this).load(url);
        request.s0(new y5.g<>() {
            @Override
            public void a(Object resource) {
                target.a(((BitmapDrawable) resource).getBitmap());
            }

            @Override
            public void e(Drawable errorDrawable) {
                target.e(errorDrawable);
            }
        }, request);
    }

    private static boolean isPlayable(String url) {
        return url != null && url.matches("(?i)(https?|rtmp|rtsp)://.+");
    }

    public void startPlayerAfterSplash() {
        if (binding == null) return;
        // The config value is split on commas, and DispatchTask 16 is posted only for two or more
        // parts. For example, "a.jpg,b.jpg" posts it but "a.jpg" alone does not.
        String[] photos = AdmConfig.INSTANCE.get("home_photos").split(",");
        if (photos.length > 1) App.post(new DispatchTask(this, photos, 16));
        videoUrl = AdmConfig.INSTANCE.get("home_video");
        // An empty "home_video" means no preview is started.
        if (videoUrl.isEmpty()) return;
        handler.post(new ActionRunnable(this, isPlayable(videoUrl) ? 0 : 1));
    }

    public void startPlayback() {
        try {
            // Any earlier engine is released first, so only one preview exists at a time.
            releasePlayer();
            b2.m_2.b_2 builder = new b2.m_2.b_2(f());
            player = (d0_2) builder.a();
            player.E0(0.0F);
            updatePlayerVisibility();
            // The listener is attached before the media is set and prepared, so it receives the
            // first state changes.
            player.l.a(new PlayerListener(this));
            player.g0(q1.u_2.a(videoUrl));
            player.c();
            player.C0(true);
            // Reached only when none of the calls above threw.
            playbackPending = false;
        } catch (Exception e) {
            // Failures are logged and shown through showError instead of being thrown.
            Log.e(TAG, "播放失败", e);
            showError("无法播放该视频源");
        }
    }

    public void updatePlayerVisibility() {
        // Does nothing until both the view and the engine exist.
        if (playerView != null && player != null) new PlayerViewRunnable(this, 1).run();
    }

    public void releasePlayer() {
        if (player == null) return;
        // PlayerViewRunnable 2 runs while player is still set; clearing the field afterward makes
        // later calls return at once.
        new PlayerViewRunnable(this, 2).run();
        player = null;
    }

    public void showError(String message) {
        Activity activity = f();
        // runOnUiThread lets this be called from any thread; when f() returns null, the message is
        // dropped.
        if (activity != null) activity.runOnUiThread(new TaskRunnable(this, message, 27));
    }

    /**
     * One slot's entry as Gson reads it from the server or from Hawk; for a user binding, keyword
     * holds the slot tag.
     */
    public static final class AppEntry {
        public String keyword;
        public String packageName;
        public String appUrl;
        public String background;
        public String name;
        public String icon;
        public String type;
    }

    /**
     * An installed app that can be launched, with the label shown in the pick list.
     */
    public static final class AppInfo {
        public final ApplicationInfo applicationInfo;
        public final String label;

        public AppInfo(ApplicationInfo applicationInfo, String label) {
            this.applicationInfo = applicationInfo;
            this.label = label;
        }
    }

    /**
     * iconPath stays null until an icon is saved, and onIconFailed resets it to null.
     */
    public static final class SlotItem {
        public String url;
        public String iconPath;

        public SlotItem(String url) {
            this.url = url;
        }
    }

    public static final class RecommendPresenter {
        public boolean visible;
    }

    /** Shows the date now and after each midnight, on a handler of its own (PlayerListener empties the fragment's). */
    public static final class DateUpdater implements Runnable {
        private final HomeFragment fragment;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public DateUpdater(HomeFragment fragment) {
            this.fragment = fragment;
        }

        public HomeFragment getFragment() {
            return fragment;
        }

        @Override
        public void run() {
            new DispatchRunnable(this, 1).run();
        }

        public void updateDateDisplay() {
            Activity activity = fragment.f();
            // The date is set on the UI thread; with no activity from f(), the update is skipped.
            if (activity != null) activity.runOnUiThread(new UiRunnable(this, 2));
        }

        public void scheduleNextUpdate() {
            // Targets one second past the next midnight. Calendar normalizes the extra day across
            // month and year ends, and milliseconds are kept from now. For example, at
            // 23:59:59.400 the target is 00:00:01.400, a delay of 2000 ms.
            Calendar next = Calendar.getInstance();
            next.add(Calendar.DAY_OF_MONTH, 1);
            next.set(Calendar.HOUR_OF_DAY, 0);
            next.set(Calendar.MINUTE, 0);
            next.set(Calendar.SECOND, 1);
            // Posting this object runs run() again at that time on this updater's own handler.
            handler.postDelayed(this, next.getTimeInMillis() - System.currentTimeMillis());
        }
    }
}
