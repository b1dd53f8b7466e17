/*
 * Starts the local server, requests the site config, then fetches the app config from the first
 * computed address. onConfigLoaded marks the config loaded, loads the sites, shows an optional
 * splash image and ends it. From then on, loadHome, refresh and cast events drive the home
 * fragment. A main-thread handler calls loadConfig again on message 1 until configState.loaded is
 * set, and onDestroy drops all of its pending work.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.App;
import com.lvdouiqjj6.android.tv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import account.AdmApi;
import app.tools.ResponseUtil;
import app.bean.DetailResponse;
import app.config.UserConfig;
import app.http.HttpClient;
import app.listeners.HomeCallback;
import app.listeners.HomeCastCallback;
import app.listeners.HomeClickListener;
import app.listeners.HomeConfigFirstLoader;
import app.listeners.HomeDelayedTask;
import app.listeners.HomeImageLoadListener;
import app.listeners.HomeLiveAction;
import app.listeners.HomeStartupTask;
import app.listeners.RandomTxtCallback;
import app.player.HomeFragment;
import app.tasks.DispatchTask;
import app.tasks2.TaskRunnable;
import app.ui.base.BaseActivity;
import app.ui.binding.ActivityHomeBinding;
import app.utils.ToastUtil;
import bean.ConfigEntry;
import cast.CastInfo;
import config.AdmConfig;
import hawk.Hawk;
import loader.ConfigLoader;
import prefs.Prefs;
import server.Server;

/** The launcher: fetches the config (four addresses in turn), loads the sites, shows the home page. */
public class HomeActivity extends BaseActivity {
    public ActivityHomeBinding binding;
    /**
     * Same object as binding; getBinding sets both names together.
     */
    public ActivityHomeBinding mBinding;
    /**
     * Runs onMessage on the main looper. onConfigLoaded removes its queued message 1, and
     * onDestroy removes everything queued, including the delayed endSplash.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::onMessage);
    /**
     * A single instance, reused by every refresh call.
     */
    public final RefreshTask refreshTask = new RefreshTask(this);
    private final ConfigState configState = new ConfigState();
    private HomeFragment homeFragment;
    public String configJson;
    public String firstUrl;
    public String secondUrl;
    public String thirdUrl;
    public String fourthUrl;
    public DetailResponse result;
    public boolean loading;
    public boolean pressed;
    public boolean waiting;
    public boolean busy;
    /**
     * Records the last focused view, with any direct child of the toolbar recorded as the toolbar
     * itself.
     */
    public View lastFocus;

    @Override
    public ViewBinding getBinding() {
        // Inflated on the first call only, so later calls return the same binding.
        if (binding == null) binding = mBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        return binding;
    }

    public static String apiUrl(String path) {
        return ResponseUtil.fixUrl(path);
    }

    @Override
    public void initViews() {
        // All four config addresses are built here; within this class only firstUrl is read, by
        // loadConfig.
        firstUrl = apiUrl("config/1");
        secondUrl = apiUrl("config/2");
        thirdUrl = apiUrl("config/3");
        fourthUrl = apiUrl("config/4");
        // The site, service, push and live buttons share one listener type, told apart by the
        // index 0 to 3.
        binding.siteBar.setOnClickListener(new HomeClickListener(this, 0));
        binding.service.setOnClickListener(new HomeClickListener(this, 1));
        binding.push.setOnClickListener(new HomeClickListener(this, 2));
        binding.live.setOnClickListener(new HomeClickListener(this, 3));
        findViewById(R.id.search).setOnClickListener(v -> SearchActivity.start(this));
        findViewById(R.id.vod).setOnClickListener(v -> VodActivity.start(this, UserConfig.Holder.INSTANCE.getHome().getKey(), null));
        findViewById(R.id.user).setOnClickListener(v -> UserActivity.start(this));
        // Undoes showBackTop: the toolbar comes back and this button hides. handleBack triggers
        // the same click.
        binding.backTop.setOnClickListener(v -> {
            getHomeFragment().binding.gridView.l0(0);
            binding.toolbar.setVisibility(View.VISIBLE);
            binding.backTop.setVisibility(View.GONE);
        });
        binding.root.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            if (newFocus != null) lastFocus = newFocus.getParent() == binding.toolbar ? binding.toolbar : newFocus;
        });
        homeFragment = new HomeFragment();
        // The fragment is added to the pager container before page 0 is selected; getHomeFragment
        // returns this instance.
        getFragmentManager().beginTransaction().add(R.id.pager, homeFragment).commit();
        binding.pager.setCurrentItem(0);
    }

    @Override
    public void initData() {
        // The server is started and the site config requested before loading is set and the config
        // fetch begins.
        Server.Holder.INSTANCE.start();
        AdmApi.siteConfig();
        loading = true;
        loadConfig();
    }

    public void loadConfig() {
        // The fetch result goes to HomeConfigFirstLoader along with the app_data preferences
        // opened in mode 0, which is Context.MODE_PRIVATE.
        new y9.a_2<String>(firstUrl).a(new HomeConfigFirstLoader(this, getSharedPreferences("app_data", 0)));
    }

    private boolean onMessage(Message msg) {
        // Message 1 calls loadConfig again only while the config has not loaded. Every message, of
        // any kind, is reported as handled.
        if (msg.what == 1 && !configState.loaded) loadConfig();
        return true;
    }

    public static void onConfigLoaded(HomeActivity activity) {
        // Set first, so a message 1 that is still queued or arrives later no longer calls
        // loadConfig.
        activity.configState.loaded = true;
        // The wallpaper that onCreate applied came from the stored config: only a changed one is stored and applied again.
        String config = AdmConfig.INSTANCE.data.toString();
        if (!config.equals(Hawk.getOrDefault("custom_config", ""))) {
            Hawk.put("custom_config", config);
            activity.applyWallpaper();
        }
        // Drops any queued retry now that the config is in.
        activity.handler.removeMessages(1);
        ConfigLoader.Holder.INSTANCE.load(new HomeCallback(activity, ""));
        new y9.a_2<String>(apiUrl("random.txt")).a(new RandomTxtCallback());
        // With a splash address, the image is loaded into the splash view and endSplash is posted
        // for 3000 ms later, whatever the load does. Without one, the splash ends at once.
        String splash = AdmConfig.INSTANCE.get("splash");
        if (!TextUtils.isEmpty(splash)) {
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.b(activity).c(activity).s(splash);
            HomeImageLoadListener listener = new HomeImageLoadListener(activity);
            request.s0(new y5.g<>() {
                @Override
                public void a(Object resource) {
                    activity.binding.image.setImageDrawable((android.graphics.drawable.Drawable) resource);
                    listener.a(resource);
                }

                @Override
                public void e(android.graphics.drawable.Drawable errorDrawable) {
                    listener.b();
                }
            }, request);
            activity.handler.postDelayed(activity::endSplash, 3000);
        } else {
            activity.endSplash();
        }
        App.post(new HomeStartupTask(activity, 1));
    }

    public void endSplash() {
        // Hides the splash image, then posts DispatchTask code 13 with the home fragment.
        binding.image.setVisibility(View.GONE);
        App.post(new DispatchTask(this, getHomeFragment(), 13));
    }

    public ConfigState getConfigState() {
        return configState;
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public void loadHome() {
        // Resets the site button to the home site and refreshes the fragment, then posts
        // HomeDelayedTask 2 after 100 ms.
        binding.siteBar.setText(getString(R.string.home_site));
        binding.siteBar.showHome();
        getHomeFragment().onRefresh();
        App.post(new HomeDelayedTask(this, 2), 100);
    }

    public void handleIntent(Intent intent) {
        // Only ACTION_VIEW intents that carry data are played; any other intent returns without
        // effect.
        if (intent == null || intent.getData() == null || !Intent.ACTION_VIEW.equals(intent.getAction())) return;
        String url = intent.getData().toString();
        VideoActivity.launchVideo(this, "push_agent", url, url, null, null, false, true, false);
        // Replaces the activity's intent, so a later getIntent no longer carries the url just
        // played.
        setIntent(new Intent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public void refresh() {
        // Calls made while busy is set return at once. Otherwise RefreshTask is posted immediately
        // and HomeStartupTask 0 after 1000 ms.
        if (busy) return;
        busy = true;
        App.post(refreshTask);
        App.post(new HomeStartupTask(this, 0), 1000);
    }

    /**
     * What a phone sends to the local server (posted on the event bus): a config address becomes the one in use and is
     * fetched (HomeCastCallback reports the load), a live list is stored and opened once it answers, anything else plays.
     */
    @zc.i_2(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onCast(CastInfo info) {
        if (info.type() == 1) {
            // Type 1 makes the matching config entry current before the dispatch task loads it.
            // Type 3 stores the url under live_url before requesting it.
            UserConfig.Holder.INSTANCE.setting = ConfigEntry.find(info.url(), 0);
            App.execute(new DispatchTask(UserConfig.Holder.INSTANCE, new HomeCastCallback(this, info), 9));
        } else if (info.type() == 3) {
            Prefs.put("live_url", info.url());
            HttpClient.newCall(info.url()).enqueue(new HomeLiveAction(this));
        } else {
            handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url())));
        }
    }

    public void onCastEvent(CastInfo info) {
        // Reports the new config's name, then reloads the home page with it.
        ToastUtil.show("已切换配置：" + info.getName());
        loadHome();
    }

    public void showBackTop() {
        // Swaps the toolbar for the back-to-top button; that button's click reverses the swap.
        binding.toolbar.setVisibility(View.GONE);
        binding.backTop.setVisibility(View.VISIBLE);
    }

    public String today() {
        // Builds a new formatter on each call and returns the current local date as a four-digit
        // year, a month and a day, zero-padded and joined by hyphens.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** Back returns a scrolled page to its top, else a second press within five seconds leaves. */
    @Override
    public void handleBack() {
        // While backTop shows, a press only returns the page to its top and does not count toward
        // leaving.
        if (isVisible(binding.backTop)) {
            binding.backTop.performClick();
            return;
        }
        // If an earlier press set waiting, this press finishes the activity.
        if (waiting) {
            finish();
            return;
        }
        // Arms the second press, then posts HomeDelayedTask 0.
        waiting = true;
        pressed = true;
        ToastUtil.show("再按一次返回键退出");
        App.post(new HomeDelayedTask(this, 0));
    }

    /** Back from another screen, the site button shows the site in use. */
    @Override
    protected void onResume() {
        super.onResume();
        binding.siteBar.showHome();
    }

    @Override
    public void onDestroy() {
        // Clearing the queue before super keeps a pending retry or the delayed endSplash from
        // touching the destroyed views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static final class ConfigState {
        /**
         * Set only in onConfigLoaded and never reset in this class; onMessage reads it.
         */
        public boolean loaded;
    }

    /** TaskRunnable 23. */
    public static final class RefreshTask implements Runnable {
        public final HomeActivity this$0;

        public RefreshTask(HomeActivity activity) {
            this$0 = activity;
        }

        @Override
        public void run() {
            // Each run wraps this task and the current home fragment in TaskRunnable code 23 and
            // runs it at once, on the calling thread.
            new TaskRunnable(this, this$0.getHomeFragment(), 23).run();
        }
    }
}
