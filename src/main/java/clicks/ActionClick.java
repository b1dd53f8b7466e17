package clicks;

import android.view.View;

import account.PaymentDialog;

/** The payment dialog's cancel button (kind 7). */
public final class ActionClick implements View.OnClickListener {
    public final PaymentDialog dialog;
    public final int kind;

    public ActionClick(PaymentDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
