/*
 * Builds the settings list in code as a column of text rows and hands each row to a listener
 * object. Each listener gets this activity and a number; the same listener class is reused on
 * several rows with different numbers. refresh rewrites every row that shows a value, and it runs
 * on each onResume, so changes made in other screens appear on return. Config entries live in Hawk
 * as a JSON list under config_entries, and history reads them back through Gson. setConfig either
 * reloads the vod config through ConfigLoader while progress shows, or updates a live or wall
 * entry and refreshes.
 */
package com.lvdoui6.android.tv.ui.activity;

import static com.lvdoui6.android.tv.ui.activity.OptionsActivity.row;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.db.AppDatabase;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.SettingBackupLongClickListener;
import app.listeners.SettingClickListener;
import app.listeners.SettingDarkModeLongClickListener;
import app.listeners.SettingLongClickListener;
import app.listeners.SettingMenuClickListener;
import app.listeners.SettingPageClick;
import app.ui.base.BaseActivity;
import app.config.UserConfig;
import app.listeners.SettingLoadCallback;
import app.utils.ToastUtil;
import bean.ConfigEntry;
import loader.ConfigLoader;
import hawk.Hawk;
import setting.AppSettings;
import setting.Updater;

/** The settings screen: config addresses, wallpaper, backup, level, cache and update rows. */
public class SettingActivity extends BaseActivity {
    /**
     * Indexed by config type (0, 1, 2) to build the labels of the first three rows in refresh.
     */
    public static final String[] TYPES = {"点播配置", "直播配置", "壁纸配置"};

    public Binding mBinding;
    /** The same binding as mBinding; callers use both names. */
    public Binding binding;
    /** Whether the config addresses may be changed here (the server's custom_config can lock them). */
    public boolean configEnabled;
    /** The config type (0 vod, 1 live, 2 wall) the open dialog works on. */
    public int type;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        // Both fields are set together, and only once, so every caller reaches the same Binding
        // object.
        if (mBinding == null) binding = mBinding = new Binding(this);
        return mBinding;
    }

    @Override
    public void initViews() {
        try {
            // Config editing stays enabled unless custom_config holds a "config" value other than
            // 1. A missing key counts as 1, and unparsable JSON falls to the catch, which also
            // enables it.
            configEnabled = new JSONObject(Hawk.getOrDefault("custom_config", "{}")).optInt("config", 1) == 1;
        } catch (Exception e) {
            configEnabled = true;
        }
        Binding b = mBinding;
        // The numbers below belong to the listener classes; two rows with the same class and
        // different numbers do different things.
        b.vodText.setOnClickListener(new SettingMenuClickListener(this, 0));
        b.vodText.setOnLongClickListener(new SettingDarkModeLongClickListener(this, 0));
        b.liveText.setOnClickListener(new SettingClickListener(this, 1));
        b.liveText.setOnLongClickListener(new SettingBackupLongClickListener(this, 0));
        b.wallText.setOnClickListener(new SettingClickListener(this, 3));
        b.wallText.setOnLongClickListener(new SettingLongClickListener(this, 0));
        b.editConfig.setOnClickListener(new SettingPageClick(this, 0));
        b.history.setOnClickListener(new SettingPageClick(this, 1));
        b.typeText.setOnClickListener(new SettingMenuClickListener(this, 1));
        b.reload.setOnClickListener(new SettingMenuClickListener(this, 2));
        b.wallpaperText.setOnClickListener(new SettingMenuClickListener(this, 3));
        b.wallpaperText.setOnLongClickListener(new SettingDarkModeLongClickListener(this, 1));
        b.option.setOnClickListener(new SettingClickListener(this, 0));
        b.custom.setOnClickListener(new SettingClickListener(this, 2));
        b.danmu.setOnClickListener(new SettingClickListener(this, 4));
        b.player.setOnClickListener(new SettingPageClick(this, 5));
        b.more.setOnClickListener(new SettingMenuClickListener(this, 4));
        b.backupText.setOnClickListener(new SettingMenuClickListener(this, 5));
        b.backupText.setOnLongClickListener(new SettingLongClickListener(this, 2));
        b.autoBackup.setOnLongClickListener(new SettingBackupLongClickListener(this, 1));
        b.levelText.setOnClickListener(new SettingPageClick(this, 2));
        b.cacheText.setOnClickListener(new SettingPageClick(this, 4));
        b.update.setOnClickListener(new SettingMenuClickListener(this, 6));
        b.update.setOnLongClickListener(new SettingLongClickListener(this, 1));
        b.versionText.setOnClickListener(new SettingPageClick(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initViews on first start as well, so the rows get their values before they
        // are shown.
        refresh(this);
    }

    /** Puts a config entry in use: the vod config is loaded again, the others are kept as the newest of their type. */
    public void setConfig(ConfigEntry entry) {
        // Only a vod entry (type 0) replaces the in-use setting and triggers a full reload;
        // SettingLoadCallback receives the outcome.
        if (entry.getType() == 0) {
            UserConfig.Holder.INSTANCE.setting = entry;
            ToastUtil.showProgress(this);
            ConfigLoader.Holder.INSTANCE.load(new SettingLoadCallback(this));
        } else {
            entry.update();
            refresh(this);
        }
    }

    /** The entries of one config type, newest first. */
    public static List<ConfigEntry> history(int type) {
        // The "[]" default yields an empty list when nothing is stored. The null check covers a
        // stored value that Gson parses to null.
        List<ConfigEntry> all = App.instance.gson.fromJson(Hawk.getOrDefault("config_entries", "[]"), new TypeToken<List<ConfigEntry>>() {}.getType());
        List<ConfigEntry> list = new ArrayList<>();
        // Entries are filtered by type and keep their stored order.
        if (all != null) for (ConfigEntry entry : all) if (entry.getType() == type) list.add(entry);
        return list;
    }

    /**
     * Walks a directory tree recursively. listFiles returns null for a plain file, so a file's own
     * length is used, and a directory adds up its children. For example, a folder holding files of
     * 1000 and 3000 bytes gives 4000.
     */
    private static long size(File file) {
        File[] files = file.listFiles();
        if (files == null) return file.length();
        long size = 0;
        for (File child : files) size += size(child);
        return size;
    }

    /** The wallpaper the select dialog opens on. */
    public int getCurrentIndex() {
        return AppSettings.getWallpaper();
    }

    /** Shows the current values on every row. */
    public static void refresh(SettingActivity a) {
        Binding b = a.mBinding;
        // The vod row shows the setting in use, while the live and wall rows show the latest entry
        // of their type.
        b.vodText.setText(TYPES[0] + "：" + UserConfig.Holder.INSTANCE.setting.getUrl());
        b.liveText.setText(TYPES[1] + "：" + ConfigEntry.latest(1).getUrl());
        b.wallText.setText(TYPES[2] + "：" + ConfigEntry.latest(2).getUrl());
        b.wallpaperText.setText("壁纸：" + AppSettings.getWallpaper());
        b.backupText.setText(AppDatabase.getBackupInfo());
        b.levelText.setText("等级：" + AppSettings.getLevel());
        // Integer division rounds down, so 1500 bytes shows as 1 KB and anything under 1024 bytes
        // shows as 0 KB.
        b.cacheText.setText("清除缓存：" + size(a.getCacheDir()) / 1024 + " KB");
        b.versionText.setText("版本：" + Updater.version());
    }

    /**
     * The views are created in code rather than from a layout resource. Rows appear on screen in
     * the order the constructor adds them.
     */
    public static final class Binding implements ViewBinding {
        public final ScrollView root;
        public final TextView vodText, liveText, wallText, editConfig, history, reload, typeText, wallpaperText, option, custom, danmu,
                player, more, backupText, autoBackup, levelText, cacheText, update, versionText;

        Binding(Context context) {
            LinearLayout list = OptionsActivity.list(root = new ScrollView(context));
            // Rows with an empty label are the value rows that refresh fills; the others keep
            // their fixed text.
            vodText = row(list, "");
            liveText = row(list, "");
            wallText = row(list, "");
            editConfig = row(list, "编辑配置");
            history = row(list, "点播历史");
            reload = row(list, "重新加载配置");
            typeText = row(list, "直播历史");
            wallpaperText = row(list, "");
            option = row(list, "选项");
            custom = row(list, "自定义");
            danmu = row(list, "弹幕设置");
            player = row(list, "播放设置");
            more = row(list, "更多");
            backupText = row(list, "");
            autoBackup = row(list, "自动备份（长按切换）");
            levelText = row(list, "");
            cacheText = row(list, "");
            update = row(list, "检查更新");
            versionText = row(list, "");
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
