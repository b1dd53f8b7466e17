/*
 * Routes clicks on the player settings screen by mode. Mode 0 opens a dialog for editing the live
 * URL, with a QR code and host info from the server. Mode 1 cycles the exo_http index through
 * activity.https and then calls ExoUtil.reset. Mode 2 opens a buffer slider dialog, and any other
 * mode goes to the activity's onOptionClick. Each case reads current values from AppSettings or
 * Prefs before showing or writing them.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;
import com.lvdouiqjj6.android.tv.R;

import dialog.BufferDialog;
import dialog.EditorListener;
import dialog.LiveDialog;
import dialog.LiveTextWatcher;
import dialog.SliderChangeListener;
import dialog.SliderKeyListener;
import exo.ExoUtil;
import prefs.Prefs;
import server.Server;
import setting.AppSettings;
import utils.QrUtil;
import utils.ResUtil;

public final class PlayerDialogClick implements View.OnClickListener {
    public final SettingPlayerActivity activity;
    public final int mode;

    public PlayerDialogClick(SettingPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                LiveDialog liveDialog = new LiveDialog(activity);
                WindowManager.LayoutParams params = liveDialog.dialog.getWindow().getAttributes();
                // The dialog takes 55% of the screen width; on a 1920-pixel-wide screen that is
                // 1056 pixels.
                params.width = (int) (ResUtil.getScreenWidth() * 0.55f);
                liveDialog.dialog.getWindow().setAttributes(params);
                // A dim amount of zero keeps the screen behind the dialog fully visible.
                liveDialog.dialog.getWindow().setDimAmount(0);
                // LiveDialog itself receives the dismiss event, however the dialog is closed.
                liveDialog.dialog.setOnDismissListener(liveDialog);
                liveDialog.dialog.show();
                String liveUrl = AppSettings.getLiveUrl();
                liveDialog.binding.text.setText(liveUrl);
                // Puts the cursor after the saved URL; TextUtils.isEmpty also covers null, so an
                // empty or null URL places it at 0 without calling length.
                liveDialog.binding.text.setSelection(TextUtils.isEmpty(liveUrl) ? 0 : liveUrl.length());
                liveDialog.binding.code.setImageBitmap(QrUtil.create(Server.Holder.INSTANCE.getAddress(3), 200, 0));
                // Each full-width comma becomes a line break, so the info text splits onto
                // separate lines at those points.
                liveDialog.binding.info.setText(ResUtil.getString(R.string.push_info, Server.Holder.INSTANCE.getHost(false)).replace("，", "\n"));
                zc.c_2.b().j(liveDialog);
                liveDialog.binding.positive.setOnClickListener(v1 -> liveDialog.onPositive(v1));
                liveDialog.binding.negative.setOnClickListener(v2 -> liveDialog.dismiss());
                liveDialog.binding.text.addTextChangedListener(new LiveTextWatcher(liveDialog));
                liveDialog.binding.text.setOnEditorActionListener(new EditorListener(liveDialog, 2));
                break;
            }
            case 1: {
                int http = AppSettings.getHttp();
                // Wraps after the last entry; with three entries, 2 goes back to 0 while 1 becomes
                // 2.
                int index = http == activity.https.length - 1 ? 0 : http + 1;
                Prefs.put("exo_http", index);
                activity.mBinding.httpText.setText(activity.https[index]);
                // The reset is called only after the new index is already written to Prefs.
                ExoUtil.reset();
                break;
            }
            case 2: {
                BufferDialog bufferDialog = new BufferDialog(activity);
                // A transparent window background leaves only the dialog's own layout visible.
                bufferDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                bufferDialog.dialog.show();
                // Clamps the stored buffer to 1..15; with no saved value the default 0 shows as 1,
                // and a stored 20 shows as 15.
                bufferDialog.binding.slider.setValue(Math.min(Math.max(Prefs.getInt("exo_buffer", 0), 1), 15));
                bufferDialog.binding.slider.a(new SliderChangeListener(bufferDialog, 0));
                bufferDialog.binding.slider.setOnKeyListener(new SliderKeyListener(bufferDialog, 0));
                break;
            }
            default: activity.onOptionClick(v); break;
        }
    }
}
