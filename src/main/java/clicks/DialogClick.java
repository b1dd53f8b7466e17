package clicks;

import android.view.View;

import account.PaymentDialog;

/** The payment dialog's wechat button (kind 3). */
public final class DialogClick implements View.OnClickListener {
    public final PaymentDialog dialog;
    public final int kind;

    public DialogClick(PaymentDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.pay("wechat");
    }
}
