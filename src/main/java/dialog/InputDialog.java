/*
 * Builds a horizontal row of a single-line field and an OK button inside an AlertDialog that is
 * shown at once. Pressing the button closes the dialog and passes the trimmed text, which may be
 * empty, to the callback.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.listeners.SearchEditorActionListener;

import java.util.function.Consumer;

/** Asks for one line of text; the keyboard's done key clicks the positive button. */
public class InputDialog {

    public static final class Binding {
        public final EditText text;
        public final Button positive;

        Binding(EditText text, Button positive) {
            this.text = text;
            this.positive = positive;
        }
    }

    public final Binding binding;

    public InputDialog(Activity activity, String title, Consumer<String> callback) {
        LinearLayout layout = new LinearLayout(activity);
        binding = new Binding(new EditText(activity), new Button(activity));
        binding.text.setSingleLine(true);
        binding.text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The listener is given this instance, so binding must already be assigned when this line
        // runs.
        binding.text.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        binding.positive.setText(android.R.string.ok);
        layout.addView(binding.text);
        layout.addView(binding.positive);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(layout).show();
        // The click handler is attached after show() because it needs the dialog that the builder
        // returns.
        binding.positive.setOnClickListener(v -> {
            dialog.dismiss();
            callback.accept(binding.text.getText().toString().trim());
        });
    }
}
