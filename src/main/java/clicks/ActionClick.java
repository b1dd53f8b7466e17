/*
 * Dismisses the payment dialog it was built with on each click, with no other effect.
 */
package clicks;

import android.view.View;

import account.PaymentDialog;

/** The payment dialog's cancel button (kind 7). */
public final class ActionClick implements View.OnClickListener {
    private final PaymentDialog dialog;

    public ActionClick(PaymentDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
