/*
 * On each click, starts a payment on the held dialog through pay, passing this button's own fixed
 * method name.
 */
package clicks;

import android.view.View;

import account.PaymentDialog;

/** The payment dialog's alipay button (kind 5). */
public final class PaymentClick implements View.OnClickListener {
    private final PaymentDialog dialog;

    public PaymentClick(PaymentDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.pay("alipay");
    }
}
