/*
 * Keeps one toast and one progress dialog in static fields. They are touched only inside onMain,
 * which runs work at once on the main thread and posts it there otherwise.
 */
package app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lvdoui6.android.tv.App;
import com.lvdouiqjj6.android.tv.R;

import utils.ResUtil;

/** Toasts and the busy dialog, on the main thread; a new toast replaces the last. */
public final class ToastUtil {
    private static Toast toast;
    private static ProgressDialog progress;

    public static void show(String text) {
        // Null or empty text shows nothing and leaves any current toast up.
        if (TextUtils.isEmpty(text)) return;
        onMain(() -> {
            cancel();
            toast = Toast.makeText(App.instance, text, Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void cancel() {
        onMain(() -> {
            if (toast != null) toast.cancel();
            toast = null;
        });
    }

    public static void prompt(Activity activity) {
        show(activity.getString(R.string.vip_prompt));
    }

    public static void showProgress(Activity activity) {
        onMain(() -> {
            dismiss();
            // dismiss runs first, so an earlier dialog still closes when the activity is finishing
            // and no new one is made.
            if (activity.isFinishing()) return;
            progress = new ProgressDialog(activity);
            progress.setMessage(activity.getString(R.string.toast_loading));
            progress.show();
        });
    }

    public static void dismiss() {
        onMain(() -> {
            if (progress != null && progress.isShowing()) progress.dismiss();
            progress = null;
        });
    }

    /** The text of resId followed by the error's message, when it has one. */
    public static String errorMessage(int resId, Throwable e) {
        String msg = e == null ? null : e.getMessage();
        // Example: resource text "Failed" with message "timeout" gives "Failed：timeout". A null
        // error or an empty message gives the resource text alone.
        return ResUtil.getString(resId) + (TextUtils.isEmpty(msg) ? "" : "：" + msg);
    }

    private static void onMain(Runnable r) {
        // On the main thread the work runs inline, so nested calls such as dismiss inside
        // showProgress finish before the next line. From any other thread it is posted and runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else App.post(r);
    }
}
