package app.dialog;

import android.app.Activity;

import dialog.PlanDialog;

/** The plan shop of a screen that needs membership; closing it without buying leaves the screen. */
public final class ShopDialog extends PlanDialog {
    public ShopDialog(Activity activity, String money, String plans) {
        super(activity, money, plans);
    }

    @Override
    protected void onClose() {
        activity.finish();
    }
}
