/*
 * Wraps the content in a padded 18sp TextView inside a ScrollView so long text can scroll. The
 * only way to get one is show(), which builds and displays it.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

/** Shows a longer text (e.g. a full title) in a scrollable dialog. */
public final class TextDialog {
    public final AlertDialog dialog;
    public final TextView text;

    private TextDialog(Activity activity, CharSequence content) {
        text = new TextView(activity);
        // Padding is in pixels and is not scaled for screen density.
        text.setPadding(48, 32, 48, 32);
        text.setTextSize(18);
        text.setText(content);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(text);
        dialog = new AlertDialog.Builder(activity).setView(scroll).create();
    }

    public static TextDialog show(Activity activity, CharSequence content) {
        TextDialog textDialog = new TextDialog(activity, content);
        textDialog.dialog.show();
        return textDialog;
    }
}
