/*
 * Long-press handler for the settings screen; its behaviour is fixed by the mode given at
 * construction. Mode 0 opens a ConfigDialog of type 1 in edit mode. Any other mode toggles the
 * backup_auto preference and rewrites the backup text.
 */
package app.listeners;

import android.view.View;

import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.ui.activity.SettingActivity;

import java.util.Objects;

import dialog.ConfigDialog;
import prefs.Prefs;
import setting.AppSettings;

public final class SettingBackupLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingBackupLongClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0:
                SettingActivity a = activity;
                Objects.requireNonNull(a);
                ConfigDialog configDialog = new ConfigDialog(a);
                // The activity's type and the dialog's type are both set to 1 before show, so the
                // two hold the same value.
                a.type = 1;
                configDialog.type = 1;
                configDialog.edit = true;
                configDialog.show();
                break;
            default:
                // The preference is inverted first, so the getBackupInfo text shown next reflects
                // the new setting.
                Prefs.put("backup_auto", !AppSettings.isBackupAuto());
                activity.binding.backupText.setText(AppDatabase.getBackupInfo());
                break;
        }
        // Returning true marks the long press as consumed.
        return true;
    }


}
