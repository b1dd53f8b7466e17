package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;
import com.lvdouiqjj6.android.tv.R;

import cast.CastInfo;
import prefs.Prefs;

/** Takes the live address, typed here or sent from a phone through the local server (QR code). */
public final class LiveDialog implements DialogInterface.OnDismissListener {
    public final SettingPlayerActivity activity;
    public final Binding binding;
    public final Dialog dialog;

    public LiveDialog(SettingPlayerActivity activity) {
        this.activity = activity;
        this.binding = new Binding(LayoutInflater.from(activity).inflate(R.layout.dialog_live, null));
        this.dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
    }

    /** Stores the address (empty clears it) and closes. */
    public void onPositive(View view) {
        Prefs.put("live_url", binding.text.getText().toString().trim());
        activity.refresh();
        dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** A live list address sent from a phone (the local server's tab 3) while the dialog is open. */
    @zc.i_2(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onCast(CastInfo info) {
        if (info.type() == 3) binding.text.setText(info.url());
    }

    @Override
    public void onDismiss(DialogInterface d) {
        zc.c_2.b().l(this);
    }

    public static final class Binding {
        public final View root;
        public final EditText text;
        public final ImageView code;
        public final TextView info, positive, negative;

        Binding(View root) {
            this.root = root;
            text = root.findViewById(R.id.text);
            code = root.findViewById(R.id.code);
            info = root.findViewById(R.id.info);
            positive = root.findViewById(R.id.positive);
            negative = root.findViewById(R.id.negative);
        }
    }
}
