/*
 * Long-press handler with two behaviours. Mode 0 opens a ConfigDialog of type 0 in edit mode and
 * sets the activity's type to match. Any other mode flips the boolean preference app_h and reports
 * its new state in a toast.
 */
package app.listeners;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import java.util.Objects;

import dialog.ConfigDialog;
import prefs.Prefs;
import app.utils.ToastUtil;

public final class SettingDarkModeLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingDarkModeLongClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0:
                SettingActivity host = activity;
                Objects.requireNonNull(host);
                ConfigDialog configDialog = new ConfigDialog(host);
                host.type = 0;
                configDialog.type = 0;
                configDialog.edit = true;
                configDialog.show();
                break;
            default:
                SettingActivity a = activity;
                Objects.requireNonNull(a);
                // app_h is read with default false, negated and written, then read back for the
                // message. For example, an unset value becomes true and the toast says automatic
                // background is on.
                Prefs.put("app_h", !Prefs.get("app_h", false).booleanValue());
                boolean enabled = Prefs.get("app_h", false).booleanValue();
                ToastUtil.show(enabled ? "已开启自动背景" : "已关闭自动背景");
                break;
        }
        // Every mode returns true, so the long press counts as consumed.
        return true;
    }


}
