/*
 * Parses the plans JSON into a list with Gson and shows it as single-choice rows under a title
 * that carries the balance. Pressing 购买 opens a PaymentDialog with the chosen plan's id. Cancel,
 * back, and a purchase with no valid row all end in onClose(), which subclasses can override.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import account.PaymentDialog;

/** The billing service's plans with the user's balance; buying the selected one opens the payment dialog. */
public class PlanDialog {
    public final Activity activity;
    public final String money;
    public final Adapter adapter;
    public AlertDialog dialog;

    public PlanDialog(Activity activity, String money, String plans) {
        this.activity = activity;
        this.money = money;
        List<Plan> list = null;
        try {
            // Bad JSON or a null result leaves an empty list instead of making the constructor
            // fail.
            list = App.instance.gson.fromJson(plans, new TypeToken<List<Plan>>() {}.getType());
        } catch (RuntimeException ignored) {
        }
        adapter = new Adapter(activity, list == null ? new ArrayList<>() : list);
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("开通会员  余额：" + (money == null ? "0" : money))
                .setSingleChoiceItems(adapter, adapter.selected, (d, which) -> adapter.selected = which)
                .setPositiveButton("购买", (d, which) -> buy())
                .setNegativeButton("取消", (d, which) -> onClose())
                .setOnCancelListener(d -> onClose())
                .create();
        dialog.show();
    }

    private void buy() {
        // Guards the index. With no plans the default 0 is not below a getCount() of 0, so the
        // purchase falls back to onClose().
        if (adapter.selected < 0 || adapter.selected >= adapter.getCount()) onClose();
        else new PaymentDialog(activity, adapter.getItem(adapter.selected).id).show();
    }

    /** Closed without buying. */
    protected void onClose() {
    }

    public static final class Plan {
        public String id;
        public String name;
        public String price;

        @Override
        public String toString() {
            // Rows render through toString; for example, name "Month" and price "30" give "Month
            // ¥30".
            return name + "  ¥" + price;
        }
    }

    public static final class Adapter extends ArrayAdapter<Plan> {
        /**
         * Starts at 0, so the first plan is checked when the dialog opens.
         */
        public int selected;

        Adapter(Activity activity, List<Plan> plans) {
            super(activity, android.R.layout.simple_list_item_single_choice, plans);
        }
    }
}
