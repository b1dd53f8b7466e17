package clicks;

import android.view.View;

import account.PaymentDialog;

/** The payment dialog's alipay button (kind 5). */
public final class PaymentClick implements View.OnClickListener {
    public final PaymentDialog dialog;
    public final int kind;

    public PaymentClick(PaymentDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.pay("alipay");
    }
}
