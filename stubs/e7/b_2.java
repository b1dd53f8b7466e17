// Stand-in for material's confirm-dialog builder: a platform AlertDialog.Builder with the caller's short names.
package e7;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends AlertDialog.Builder {
    public b_2(Context context, int theme) {
        super(context, theme);
    }

    public b_2 m(int title) {
        setTitle(title);
        return this;
    }

    public b_2 h(int message) {
        setMessage(message);
        return this;
    }

    @Override
    public b_2 setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public b_2 setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    /** Builds and shows the dialog. */
    public AlertDialog f() {
        return show();
    }
}
