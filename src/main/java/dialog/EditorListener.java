package dialog;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's done key on the live dialog's field confirms the address. */
public final class EditorListener implements TextView.OnEditorActionListener {
    public final LiveDialog dialog;
    public final int kind;

    public EditorListener(LiveDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        dialog.onPositive(view);
        return true;
    }
}
