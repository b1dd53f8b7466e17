/*
 * Handles user-screen clicks by mode. Mode 0 resets and then starts the shared Updater, mode 1
 * opens KeepActivity, and mode 2 opens the payrule web page. Any other mode shows an about dialog
 * whose text comes from the cached custom_config JSON.
 */
package app.listeners;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.KeepActivity;
import com.lvdoui6.android.tv.ui.activity.UserActivity;
import com.lvdoui6.android.tv.ui.activity.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.AboutDialog;
import setting.Updater;
import user.UrlUtil;

public final class UserAboutClick implements View.OnClickListener {
    public final int mode;
    public final UserActivity activity;

    public UserAboutClick(UserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                Updater updater = Updater.Loader.INSTANCE;
                updater.reset();
                updater.start(activity);
            }
            case 1 -> KeepActivity.start(activity);
            case 2 -> WebActivity.start(activity, UrlUtil.getAbsDir("uploads/tvbox/web/payrule.html"));
            default -> {
                String about = "获取失败";
                // A missing config defaults to "{}", which skips parsing and keeps the fallback
                // text.
                String extConfig = hawk.Hawk.getOrDefault("custom_config", "{}");
                try {
                    // optString keeps the fallback when the about key is absent. Malformed JSON is
                    // caught below and also leaves the fallback, so the dialog always gets some
                    // text.
                    if (!extConfig.equals("{}")) about = new JSONObject(extConfig).optString("about", about);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AboutDialog.show(activity, about);
            }
        }
    }
}
