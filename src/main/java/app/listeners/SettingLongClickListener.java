/*
 * Long-press handler chosen by mode. Mode 0 opens a ConfigDialog of type 2 in edit mode. Mode 1
 * prepares the shared AppUpdater and runs check against the settings activity. Any other mode
 * passes a SettingTaskCallback bound to the activity to TaskRunner.run.
 */
package app.listeners;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import java.util.Objects;

import dialog.ConfigDialog;
import setting.AppUpdater;
import util.TaskRunner;

public final class SettingLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingLongClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0:
                SettingActivity host = activity;
                Objects.requireNonNull(host);
                final ConfigDialog configDialog = new ConfigDialog(host);
                host.type = 2;
                configDialog.type = 2;
                configDialog.edit = true;
                configDialog.show();
                break;
            case 1:
                SettingActivity a = activity;
                Objects.requireNonNull(a);
                AppUpdater appUpdateManager = AppUpdater.Holder.INSTANCE;
                // prepare runs before check on the same Holder instance;
                // SettingMenuClickListener's default branch uses the same pair.
                appUpdateManager.prepare();
                appUpdateManager.check(a);
                break;
            default:
                SettingActivity taskHost = activity;
                Objects.requireNonNull(taskHost);
                TaskRunner.run(new SettingTaskCallback(taskHost));
                break;
        }
        // Every mode returns true, so every long press is reported as consumed.
        return true;
    }


}
