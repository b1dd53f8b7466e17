/*
 * Dispatches a click by kind and treats target as a RestoreDialog. The restore runs through
 * App.execute, and every UI step after it is sent back with App.post. On success the dialog is
 * dismissed. If the dialog's activity is a HomeActivity, the config is reloaded through
 * ConfigLoader with a HomeCallback carrying the success text; any other activity only gets a
 * toast.
 */
package app.click;

import android.view.View;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import app.dialog.RestoreDialog;
import app.listeners.HomeCallback;
import app.utils.ToastUtil;
import loader.ConfigLoader;

/** Kind 11: the restore dialog's confirm restores the backup off the main thread, then reloads the config. */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every other kind returns before the cast, so target has to be a RestoreDialog only for
        // kind 11.
        if (kind != 11) return;
        RestoreDialog restoreDialog = (RestoreDialog) target;
        App.execute(() -> {
            try {
                AppDatabase.restore();
                App.post(() -> {
                    restoreDialog.dialog.dismiss();
                    if (restoreDialog.activity instanceof HomeActivity) {
                        ConfigLoader.Holder.INSTANCE.load(new HomeCallback((HomeActivity) restoreDialog.activity, "恢复成功"));
                    } else {
                        ToastUtil.show("恢复成功");
                    }
                });
            } catch (Exception e) {
                // A failed restore only posts a toast and leaves the dialog open, so the user can
                // still retry or cancel.
                App.post(() -> ToastUtil.show("恢复失败"));
            }
        });
    }
}
