/*
 * Base for the app's screens. onCreate applies resource settings, shows the subclass binding,
 * hides the system bars, installs a back callback and sets the window wallpaper, then calls
 * initViews and initData. The wallpaper comes from the stored custom config, a HomeUiMap entry, a
 * local file or a drawable, and is chosen again whenever a WALL refresh event arrives. The system
 * bars are hidden again after configuration changes and whenever focus returns. The zc.c_2.b()
 * calls in onCreate and onDestroy are made in pairs with this activity.
 */
package app.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import config.WallpaperConfig;

import event.RefreshEvent;

import hawk.Hawk;

import setting.AppSettings;

import java.io.File;

import utils.FileUtil;
import utils.ResUtil;
import utils.ScreenUtil;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends h.h_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView and before any of the subclass hooks.
        ResUtil.apply(getResources(), AppSettings.getResConfig());

        setContentView(getBinding().getRoot());

        zc.c_2.b().j(this);

        ScreenUtil.hideSystemUi(this);

        // Only HomeActivity gets the callback enabled; every other activity creates it with
        // enabled false.
        k().a(this, new BackPressCallback(this, this instanceof HomeActivity));

        // The wallpaper is requested before initViews and initData, so subclass setup runs with
        // the background already chosen.
        applyWallpaper();
        initViews();
        initData();
    }

    @zc.i_2(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only WALL events matter; any other type returns without touching the window.
        if (event.type != RefreshEvent.WALL) {
            return;
        }
        // Clears the drawable cached in WallpaperConfig before the wallpaper is chosen again.
        WallpaperConfig.Holder.instance.drawable = null;
        applyWallpaper();
    }

    public final void loadWallpaper(String url) {
        RequestBuilder<Drawable> request = Glide.b(this).c(this).s(url);
        // The anonymous target's a receives the loaded resource, caches it with
        // WallpaperConfig.setDrawable and sets it as the window background.
        request.s0(new y5.c_2<Drawable>() {
            @Override
            public final void a(Object resource) {
                Drawable drawable = (Drawable) resource;
                WallpaperConfig.setDrawable(drawable);
                getWindow().setBackgroundDrawable(drawable);
            }

            // i is left empty, so the window keeps its current background when it is called.
            @Override
            public final void i(Drawable drawable) {
            }
        }, request);
    }

    /**
     * Takes the first source that applies: a non-empty home_ui_all URL from custom_config, then
     * the HomeUiMap entry for AppSettings.getWallpaper(), then (outside LiveActivity) a local
     * wallpaper file or a drawable named like it. Example: with custom_config {"home_ui_3":"u"}
     * and wallpaper 3, home_ui_all is "", so the URL "u" is loaded.
     */
    public final void applyWallpaper() {
        HomeUiMap homeUiMap = new HomeUiMap();
        String customConfig = Hawk.getOrDefault("custom_config", "{}");
        String homeUiAll = "";
        try {
            // The literal "{}" default skips parsing; invalid JSON is logged and leaves homeUiAll
            // empty.
            if (!customConfig.equals("{}")) {
                homeUiAll = (new JSONObject(customConfig)).optString("home_ui_all", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!homeUiAll.isEmpty()) {
            loadWallpaper(homeUiAll);
            return;
        }

        String url = homeUiMap.get(AppSettings.getWallpaper());
        if (!url.isEmpty()) {
            loadWallpaper(url);
        } else {
            try {
                // LiveActivity gets no file or resource fallback and keeps whatever background it
                // already has.
                if (!(this instanceof LiveActivity)) {
                    File f = FileUtil.getFile(AppSettings.getWallpaperName());
                    // A missing or zero-length file falls back to the drawable resource whose name
                    // equals the file name; getIdentifier returns 0 when no such drawable exists.
                    if (!f.exists() || f.length() <= 0) {
                        String drawableName = f.getName();
                        int drawableId = App.instance.getResources().getIdentifier(drawableName, "drawable", App.instance.getPackageName());
                        getWindow().setBackgroundDrawableResource(drawableId);
                    } else {
                        Drawable drawable = Drawable.createFromPath(f.getAbsolutePath());
                        WallpaperConfig.setDrawable(drawable);
                        getWindow().setBackgroundDrawable(drawable);
                    }
                }
            } catch (Exception e) {
                // Any exception while loading from the file or the resource ends with the bundled
                // wallpaper_1 drawable.
                getWindow().setBackgroundDrawableResource(com.lvdouiqjj6.android.tv.R.drawable.wallpaper_1);
            }
        }
    }

    @Override
    public final Resources getResources() {
        // The ResUtil.apply call in onCreate also goes through this override. AutoSizeCompat
        // adjusts the density on every call, and its exceptions are ignored so the resources are
        // still returned.
        Resources resources = super.getResources();
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        } catch (Exception ignored) {
        }
        return resources;
    }

    public abstract androidx.viewbinding.ViewBinding getBinding();

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ScreenUtil.hideSystemUi(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        zc.c_2.b().l(this);
    }

    /**
     * A view that is INVISIBLE makes both isGone and isVisible return false.
     */
    public final boolean isGone(final View view) {
        return view.getVisibility() == View.GONE;
    }

    public final boolean isVisible(final View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ScreenUtil.hideSystemUi(this);
        }
    }

    public final void refreshAdapter(final RecyclerView recyclerView, final androidx.leanback.widget.ArrayObjectAdapter adapter) {
        // The adapter call is skipped while recyclerView.S() returns true.
        if (!recyclerView.S()) {
            adapter.j(0, adapter.e());
        }
    }

    /**
     * Does nothing by default; the back callback calls it, and only HomeActivity's callback starts
     * enabled.
     */
    public void handleBack() {
    }

}
