/*
 * On each click, asks the held payment dialog to start paying through pay with the fixed method
 * name passed here.
 */
package clicks;

import android.view.View;

import account.PaymentDialog;

/** The payment dialog's wechat button (kind 3). */
public final class DialogClick implements View.OnClickListener {
    private final PaymentDialog dialog;

    public DialogClick(PaymentDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.pay("wechat");
    }
}
