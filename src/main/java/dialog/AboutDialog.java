/*
 * Builds, shows and returns a titled message dialog whose one positive button has no listener, so
 * pressing it just closes the dialog.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

public final class AboutDialog {
    public static AlertDialog show(Activity activity, String about) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("关于").setMessage(about).setPositiveButton("确定", null).create();
        dialog.show();
        return dialog;
    }
}
