/*
 * Holds the payment layout's views as fields. The constructor only stores the six views it is
 * given, and getRoot hands back the LinearLayout that the dialog shows.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of R.layout.dialog_payment. */
public final class DialogPaymentBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView alipay, cancel, desc, version, wechat;

    public DialogPaymentBinding(LinearLayout root, TextView alipay, TextView cancel, TextView desc, TextView version, TextView wechat) {
        this.root = root;
        this.alipay = alipay;
        this.cancel = cancel;
        this.desc = desc;
        this.version = version;
        this.wechat = wechat;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
