/*
 * Three rows built in code open settings, open custom settings, or reset the app. Each works
 * through a SettingNavClickListener with its own number. A tip row under reset starts hidden, and
 * the FocusChangeListener on the reset row shows it. clearData wipes the stored values, empties
 * the cache and puts the latest vod entry back in use.
 */
package com.lvdoui6.android.tv.ui.activity;

import static com.lvdoui6.android.tv.ui.activity.OptionsActivity.row;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import java.io.File;

import com.lvdouiqjj6.android.tv.R;

import account.AdmApi;
import app.config.UserConfig;
import app.listeners.FocusChangeListener;
import app.listeners.SettingNavClickListener;
import app.ui.base.BaseActivity;
import app.utils.ToastUtil;
import bean.ConfigEntry;
import hawk.Hawk;
import utils.FileUtil;

/** The settings entry: settings, custom settings and the app reset (its tip shows while the reset row has focus). */
public class SettingNavActivity extends BaseActivity {
    public Binding binding;

    @Override
    public ViewBinding getBinding() {
        if (binding == null) binding = new Binding(this);
        return binding;
    }

    @Override
    public void initViews() {
        binding.setting.setOnClickListener(new SettingNavClickListener(this, 0));
        binding.custom.setOnClickListener(new SettingNavClickListener(this, 1));
        binding.reset.setOnClickListener(new SettingNavClickListener(this, 2));
        binding.reset.setOnFocusChangeListener(new FocusChangeListener(this, 0));
    }

    /** Forgets every stored value except the server address and its redirect, empties the cache and goes back to the default config. */
    public void clearData() {
        ToastUtil.dismiss();
        // Keys are listed from the Hawk2 shared preferences file and deleted through Hawk.
        // Skipping the two address keys keeps the app pointed at the same server after a reset.
        for (String key : getSharedPreferences("Hawk2", MODE_PRIVATE).getAll().keySet()) if (!key.equals(AdmApi.BASE_KEY) && !key.equals("redirect_base")) Hawk.delete(key);
        // listFiles gives null when the cache directory can't be listed, so nothing is deleted
        // then.
        File[] files = getCacheDir().listFiles();
        if (files != null) for (File file : files) FileUtil.delete(file);
        // This runs after the wipe, so the entry chosen reflects what remains stored after the
        // keys were deleted.
        UserConfig.Holder.INSTANCE.setting = ConfigEntry.latest(0);
        ToastUtil.show("已重置");
    }

    public static final class Binding implements ViewBinding {
        public final ScrollView root;
        public final View tip, setting, custom, reset;

        Binding(Context context) {
            LinearLayout list = OptionsActivity.list(root = new ScrollView(context));
            setting = row(list, "设置");
            custom = row(list, "自定义");
            reset = row(list, context.getString(R.string.dialog_reset_app));
            tip = row(list, context.getString(R.string.dialog_reset_app_data));
            // The tip starts out hidden; it is shown only while the reset row has focus.
            tip.setVisibility(View.GONE);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
