package app.listeners;

import android.content.DialogInterface;

import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;

import account.AdmApi;
import app.utils.ToastUtil;

/** Positive buttons of the nav screen's dialogs; kind 2 resets the app: sign out on the server, then clear (SettingResetCallback). */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final SettingNavActivity activity;
    public final int kind;

    public DialogClickListener(SettingNavActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind != 2) return;
        ToastUtil.showProgress(activity);
        AdmApi.logout(new SettingResetCallback(activity));
    }
}
