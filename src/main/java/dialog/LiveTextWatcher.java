package dialog;

import android.text.Editable;
import android.text.TextWatcher;

/** While the live field is empty the positive button clears the address; otherwise it confirms it. */
public final class LiveTextWatcher implements TextWatcher {
    public final LiveDialog dialog;

    public LiveTextWatcher(LiveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.binding.positive.setText(s.toString().trim().isEmpty() ? "清除" : dialog.activity.getString(com.lvdouiqjj6.android.tv.R.string.dialog_positive));
    }
}
