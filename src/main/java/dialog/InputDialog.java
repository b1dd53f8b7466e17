package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.listeners.SearchEditorActionListener;

/** Asks for one line of text; the keyboard's done key clicks the positive button. */
public class InputDialog {

    public interface Callback {
        void onInput(String text);
    }

    public static final class Binding {
        public final EditText text;
        public final Button positive;

        Binding(EditText text, Button positive) {
            this.text = text;
            this.positive = positive;
        }
    }

    public final Binding binding;
    public final AlertDialog dialog;

    public InputDialog(Activity activity, String title, String value, Callback callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(activity);
        text.setSingleLine(true);
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        text.setText(value);
        Button positive = new Button(activity);
        positive.setText(android.R.string.ok);
        layout.addView(text);
        layout.addView(positive);
        binding = new Binding(text, positive);
        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(layout).create();
        text.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        positive.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onInput(text.getText().toString().trim());
        });
    }

    public void show() {
        dialog.show();
    }
}
