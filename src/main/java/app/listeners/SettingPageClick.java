/*
 * Dispatches settings-screen clicks by mode. Mode 0 opens an editable ConfigDialog, and mode 1
 * opens a ListDialog with type 0 set on both the activity and the dialog. Mode 2 steps the level,
 * mode 3 writes a fixed version label, and mode 4 runs a SettingCallback task through TaskUtil.
 * Any other mode starts SettingPlayerActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;
import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;

import dialog.ConfigDialog;
import dialog.ListDialog;
import level.LevelControl;
import setting.AppSettings;
import utils.TaskUtil;

public final class SettingPageClick implements View.OnClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingPageClick(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ConfigDialog configDialog = new ConfigDialog(activity);
                configDialog.state.editable = true;
                configDialog.show();
                break;
            }
            case 1: {
                ListDialog listDialog = new ListDialog(activity);
                // The activity's type is set alongside the dialog's, so both carry type 0 before
                // the dialog shows.
                activity.type = 0;
                listDialog.type = 0;
                listDialog.show();
                break;
            }
            // The level wraps from 4 to 1, so 2 becomes 3 and 4 becomes 1. refresh runs after
            // apply, so the screen shows the new level.
            case 2: LevelControl.apply(AppSettings.getLevel() == 4 ? 1 : AppSettings.getLevel() + 1); SettingActivity.refresh(activity); break;
            case 3: activity.mBinding.versionText.setText("leanback-java-armeabi_v7a"); break;
            case 4: TaskUtil.execute(new SettingCallback(activity)); break;
            default: activity.startActivity(new Intent(activity, SettingPlayerActivity.class)); break;
        }
    }
}
