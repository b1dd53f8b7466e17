/*
 * Wraps a themed AlertDialog.Builder. Params is read only in create(), so cancelable must be set
 * before create() to take effect; it defaults to true.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Builds a dialog around one view; create() applies the params. */
public final class DialogBuilder {
    private final AlertDialog.Builder builder;
    public final Params params = new Params();

    public DialogBuilder(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public DialogBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    public AlertDialog create() {
        return builder.setCancelable(params.cancelable).create();
    }

    public static final class Params {
        public boolean cancelable = true;
    }
}
