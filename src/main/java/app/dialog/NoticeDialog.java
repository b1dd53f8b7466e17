/*
 * Picks a config key by mode, reads its text from AdmConfig and shows it as HTML in an
 * AlertDialog. The dialog has one confirm button with no listener, which just closes it.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;

import com.lvdouiqjj6.android.tv.R;

import config.AdmConfig;

/** Shows the config's "notice" (mode 0) or "update_notice", unless empty. */
public final class NoticeDialog {
    public final Activity activity;
    public int mode;
    public AlertDialog dialog;

    public NoticeDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        String text = AdmConfig.INSTANCE.get(mode == 0 ? "notice" : "update_notice");
        // mode starts at 0, so the plain notice is used unless a caller sets mode first; a
        // finishing activity gets no dialog.
        if (TextUtils.isEmpty(text) || activity.isFinishing()) return;
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.home_notice)
                .setMessage(Html.fromHtml(text)).setPositiveButton(R.string.home_confirm, null).create();
        dialog.show();
    }
}
