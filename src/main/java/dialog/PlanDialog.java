package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import account.PaymentDialog;

/**
 * The plans from the billing service with the user's balance; buying the selected plan opens the
 * payment dialog.
 */
public class PlanDialog {
    public final Activity activity;
    public final String money;
    public final Adapter adapter;
    public AlertDialog dialog;

    public PlanDialog(Activity activity, String money, String plans) {
        this.activity = activity;
        this.money = money;
        this.adapter = new Adapter(activity, parse(plans));
    }

    private static List<Plan> parse(String plans) {
        try {
            List<Plan> list = App.instance.gson.fromJson(plans, new TypeToken<List<Plan>>() {}.getType());
            if (list != null) return list;
        } catch (RuntimeException ignored) {
        }
        return new ArrayList<>();
    }

    public void show() {
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> adapter.selected = position);
        if (adapter.selected < adapter.getCount()) list.setItemChecked(adapter.selected, true);
        dialog = new AlertDialog.Builder(activity)
                .setTitle("开通会员  余额：" + (money == null ? "0" : money))
                .setView(list)
                .setPositiveButton("购买", (d, which) -> buy())
                .setNegativeButton("取消", (d, which) -> onClose())
                .setOnCancelListener(d -> onClose())
                .create();
        dialog.show();
    }

    private void buy() {
        if (adapter.selected < 0 || adapter.selected >= adapter.getCount()) {
            onClose();
            return;
        }
        new PaymentDialog(activity, adapter.getItem(adapter.selected).id).show();
    }

    /** Closed without buying. */
    protected void onClose() {
    }

    public static final class Plan {
        public String id;
        public String name;
        public String price;
        public int days;

        @Override
        public String toString() {
            return name + "  ¥" + price + (days > 0 ? "  " + days + "天" : "");
        }
    }

    public static final class Adapter extends ArrayAdapter<Plan> {
        public int selected;

        Adapter(Activity activity, List<Plan> plans) {
            super(activity, android.R.layout.simple_list_item_single_choice, plans);
        }
    }
}
