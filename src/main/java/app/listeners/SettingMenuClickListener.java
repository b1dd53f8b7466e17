/*
 * Click handler for settings menu rows, chosen by the mode passed in. It can open a ConfigDialog
 * of type 0 (only when enabled), a ListDialog of type 1, a SelectDialog or a MoreDialog. It can
 * also reload the configuration through ConfigLoader with a progress indicator or request storage
 * permission. Any other mode runs an update check.
 */
package app.listeners;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import java.util.Objects;

import dialog.ConfigDialog;
import dialog.MoreDialog;
import dialog.SelectDialog;
import dialog.ListDialog;
import handler.PermissionHandler;
import loader.ConfigLoader;
import setting.AppUpdater;
import app.utils.ToastUtil;

public final class SettingMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingMenuClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Like the other config dialogs, this one opens only while configEnabled is true.
                if (activity.configEnabled) {
                    ConfigDialog configDialog = new ConfigDialog(activity);
                    activity.type = 0;
                    configDialog.type = 0;
                    configDialog.show();
                }
                break;
            case 1:
                SettingActivity current = activity;
                Objects.requireNonNull(current);
                ListDialog typeDialog = new ListDialog(current);
                current.type = 1;
                typeDialog.type = 1;
                typeDialog.show();
                break;
            case 2:
                SettingActivity a3 = activity;
                Objects.requireNonNull(a3);
                // Progress is shown before loading starts; the load result goes to a
                // SettingLoadCallback that holds the same activity.
                ToastUtil.showProgress(a3);
                ConfigLoader.Holder.INSTANCE.load(new SettingLoadCallback(a3));
                break;
            case 3:
                SettingActivity a2 = activity;
                Objects.requireNonNull(a2);
                SelectDialog wallpaperDialog = new SelectDialog(a2);
                // The adapter's selection is set from getCurrentIndex before show, so the dialog
                // opens on the activity's current choice.
                wallpaperDialog.adapter.selected = a2.getCurrentIndex();
                wallpaperDialog.show();
                break;
            case 4:
                SettingActivity a1 = activity;
                Objects.requireNonNull(a1);
                new MoreDialog(a1).show();
                break;
            case 5:
                SettingActivity a = activity;
                Objects.requireNonNull(a);
                // Asks zc.g for WRITE_EXTERNAL_STORAGE and passes e a PermissionHandler built with
                // the activity and 10.
                new zc.g(a).c("android.permission.WRITE_EXTERNAL_STORAGE").e(new PermissionHandler(a, 10));
                break;
            // Any mode above 5 or below 0 runs the same update check as SettingLongClickListener
            // mode 1.
            default:
                SettingActivity a4 = activity;
                Objects.requireNonNull(a4);
                AppUpdater appUpdateManager = AppUpdater.Holder.INSTANCE;
                appUpdateManager.prepare();
                appUpdateManager.check(a4);
                break;
        }


    }


}
