package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Builds a dialog around one view; params are read by create(). */
public final class DialogBuilder {
    public final Context context;
    public final int theme;
    public final Params params = new Params();

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog.Builder(context, theme).setView(params.view).create();
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
        return dialog;
    }

    public static final class Params {
        public View view;
        public boolean cancelable = true;
    }
}
