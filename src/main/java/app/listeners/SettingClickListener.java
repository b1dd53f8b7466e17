/*
 * Click handler for settings entries, chosen by mode. Mode 0 creates and shows an OptionDialog.
 * Modes 1 and 3 open a ConfigDialog of type 1 or 2. Mode 2 starts SettingCustomActivity, and any
 * other mode starts SettingDanmuActivity. Before a config dialog is shown, the activity's type
 * field is set to the dialog's type.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;
import com.lvdoui6.android.tv.ui.activity.SettingCustomActivity;
import com.lvdoui6.android.tv.ui.activity.SettingDanmuActivity;

import java.util.Objects;

import dialog.ConfigDialog;
import dialog.OptionDialog;

public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SettingActivity a = activity;
                Objects.requireNonNull(a);
                final OptionDialog dialog = new OptionDialog(a);
                dialog.create();
                dialog.show();
                break;
            case 1:
                // Config dialogs open only while the activity's configEnabled is true; otherwise
                // the click does nothing.
                if (activity.configEnabled) {
                    ConfigDialog configDialog = new ConfigDialog(activity);
                    activity.type = 1;
                    configDialog.type = 1;
                    configDialog.show();
                }
                break;
            case 2:
                Activity act2 = activity;
                Objects.requireNonNull(act2);
                act2.startActivity(new Intent(act2, SettingCustomActivity.class));
                break;
            case 3:
                if (activity.configEnabled) {
                    ConfigDialog configDialog = new ConfigDialog(activity);
                    // Mode 3 uses type 2, where mode 1 uses type 1; the activity and the dialog
                    // always get the same value.
                    activity.type = 2;
                    configDialog.type = 2;
                    configDialog.show();
                }
                break;
            // Every mode outside 0 to 3, including negative values, lands here.
            default:
                Activity act = activity;
                Objects.requireNonNull(act);
                act.startActivity(new Intent(act, SettingDanmuActivity.class));
                break;
        }
    }


}
