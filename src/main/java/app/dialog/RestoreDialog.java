/*
 * Builds the dialog view in code: Binding creates a vertical LinearLayout with a message above a
 * right-aligned row of cancel then confirm. The message is the restore prompt with
 * AppDatabase.getBackupInfo() on the next line. The dialog is created but never shown here, and
 * neither button gets a listener, so the caller must show it and attach handlers, such as
 * ClickHandler kind 11 on confirm.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdouiqjj6.android.tv.R;

/** Offers to restore the backup database; the caller wires the buttons. */
public final class RestoreDialog {
    public final Activity activity;
    public final AlertDialog dialog;
    public final Binding binding;

    public RestoreDialog(Activity activity) {
        this.activity = activity;
        binding = new Binding(activity);
        binding.message.setText(activity.getString(R.string.home_restore) + "\n" + AppDatabase.getBackupInfo());
        // setView takes the whole root, so the AlertDialog has no title or buttons of its own.
        dialog = new AlertDialog.Builder(activity).setView(binding.root).create();
    }

    public static final class Binding {
        public final LinearLayout root;
        public final TextView message;
        public final TextView confirm;
        public final TextView cancel;

        Binding(Activity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            message = new TextView(activity);
            confirm = button(activity, R.string.home_confirm);
            cancel = button(activity, R.string.home_cancel);
            LinearLayout buttons = new LinearLayout(activity);
            buttons.setGravity(Gravity.END);
            // Cancel is added first, so with END gravity the confirm button ends up rightmost.
            buttons.addView(cancel);
            buttons.addView(confirm);
            root.addView(message);
            root.addView(buttons);
        }

        private static TextView button(Activity activity, int text) {
            TextView view = new TextView(activity);
            view.setText(text);
            // setPadding takes raw pixels, not density-scaled units.
            view.setPadding(32, 24, 32, 24);
            return view;
        }
    }
}
