/*
 * Handles the keyboard Done action for one of two targets chosen by mode. Mode 0 casts target to
 * SearchActivity and runs search. Any other mode casts it to InputDialog and clicks its positive
 * button, so a mismatched target and mode would fail the cast.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lvdoui6.android.tv.ui.activity.SearchActivity;

import dialog.InputDialog;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Object target; //mode 为 0 时是 SearchActivity，否则是 InputDialog
    public final int mode;

    public SearchEditorActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0: {
                if (actionId == EditorInfo.IME_ACTION_DONE) ((SearchActivity) target).search();
                break;
            }
            default: {
                if (actionId == EditorInfo.IME_ACTION_DONE) ((InputDialog) target).binding.positive.performClick();
                break;
            }
        }
        // Returns true for every action, Done or not, so each editor action is reported as
        // handled.
        return true;
    }
}
