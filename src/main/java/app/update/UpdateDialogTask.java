/*
 * Shows the update prompt on an activity and, once the package is downloaded, opens it for
 * install. In kind 0 the dialog's positive button downloads updater.downloadUrl into
 * updater.getFile() on the app executor. When that file ends up non-empty, a new kind 1 task is
 * posted back to the main thread, and it opens the file with an install intent. The updater's
 * enforce flag decides whether the dialog can be dismissed.
 */
package app.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.lvdoui6.android.tv.App;

import java.io.File;

import app.tasks2.TaskRunnable;
import app.utils.ToastUtil;
import setting.Updater;

/** Kind 0 offers the found update on the activity; kind 1 opens the downloaded package. */
public final class UpdateDialogTask implements Runnable {
    public final Updater updater;
    public final Activity activity;
    public final String version;
    public final String text;
    public final int kind;

    public UpdateDialogTask(Updater updater, Activity activity, String version, String text, int kind) {
        this.updater = updater;
        this.activity = activity;
        this.version = version;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both branches need a live activity to show a dialog or start an activity, so a finishing
        // one gets nothing.
        if (activity.isFinishing()) return;
        File file = updater.getFile();
        if (kind == 1) {
            ToastUtil.show("下载完成");
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            activity.startActivity(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            return;
        }
        // An enforce value of 1 makes the update mandatory: the dialog cannot be cancelled and has
        // no later button.
        boolean enforce = updater.enforce == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("发现新版本 " + version).setMessage(text).setCancelable(!enforce);
        builder.setPositiveButton("立即更新", (dialog, which) -> {
            ToastUtil.show("正在下载更新");
            String url = updater.downloadUrl;
            App.execute(() -> {
                // The old file is removed first, so a stale package cannot pass the length check
                // below.
                file.delete();
                new TaskRunnable(file, url, 19).run();
                // A zero length means nothing was written, so no install is tried. Posting makes
                // the kind 1 task run on the main thread.
                if (file.length() > 0) App.post(new UpdateDialogTask(updater, activity, version, text, 1));
            });
        });
        if (!enforce) builder.setNegativeButton("稍后再说", null);
        builder.show();
    }
}
