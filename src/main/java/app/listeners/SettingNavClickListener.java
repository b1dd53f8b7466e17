/*
 * Routes clicks in the settings navigation screen by kind: 0 opens SettingActivity, 1 opens
 * SettingCustomActivity, and any other kind asks to confirm a reset of app data.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingActivity;
import com.lvdoui6.android.tv.ui.activity.SettingCustomActivity;
import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;
import com.lvdouiqjj6.android.tv.R;

public final class SettingNavClickListener implements View.OnClickListener {
    public final SettingNavActivity settingNavActivity;
    public final int kind;

       public SettingNavClickListener(SettingNavActivity activity,int kind) {
           this.kind=kind;this.settingNavActivity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0->SettingActivity.start(settingNavActivity);
            // Kind 1 builds the intent directly instead of using a start helper like kind 0.
            case 1-> settingNavActivity.startActivity(new Intent(settingNavActivity,SettingCustomActivity.class));
            default-> {
                e7.b_2 dialog = new e7.b_2(settingNavActivity, 0);
                dialog.m(R.string.dialog_reset_app);
                dialog.h(R.string.dialog_reset_app_data);
                // The negative button gets no listener, while the positive one gets
                // DialogClickListener with kind 2 and this activity.
                dialog.setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DialogClickListener(settingNavActivity,2)).f();
            }
        }
    }
}
