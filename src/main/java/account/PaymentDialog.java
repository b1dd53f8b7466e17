/*
 * Shows a payment dialog for one plan and turns a chosen pay type into an order request. This
 * class never assigns binding or dialog, so pay() relies on them being set before a pick, and
 * dismiss() tolerates a null dialog. The order reply rewrites the status text: on success it shows
 * the pay address, and on error it goes back to the pay-type prompt with a toast.
 */
package account;

import android.app.Activity;
import android.app.Dialog;

import com.lvdoui6.android.tv.App;

import app.tasks2.TaskRunnable;
import app.tools.ActivityTask;
import app.utils.ToastUtil;
import callback.AppUtils;
import databinding.DialogPaymentBinding;

/** Pays for one plan: show() posts TaskRunnable 20 (DispatchTask 11 builds the dialog); a pick asks for an order. */
public final class PaymentDialog extends ActivityTask {
    public final String planId;
    public DialogPaymentBinding binding;
    public Dialog dialog;

    public PaymentDialog(Activity activity, String planId) {
        super(activity, 11);
        this.planId = planId;
    }

    public void show() {
        App.post(new TaskRunnable(this, activity, 20));
    }

    public void pay(String payType) {
        binding.version.setText("正在创建订单…");
        AdmApi.order(planId, payType, new AppUtils() {
            @Override
            public void onSuccess(String payUrl) {
                binding.version.setText("请打开以下地址完成支付");
                // A success with no data arrives as null (see AdmApi.reply) and is shown as an
                // empty address.
                binding.desc.setText(payUrl == null ? "" : payUrl);
            }

            @Override
            public void onError(String msg) {
                binding.version.setText("请选择支付方式");
                ToastUtil.show(msg);
            }
        });
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
