package utils;

import com.lvdoui6.android.tv.App;

import java.io.File;

import callback.AppUtils;

public final class TaskUtil {

    /** Empties the app's cache directory off the main thread, then completes the callback there. */
    public static void execute(AppUtils callback) {
        App.execute(() -> {
            try {
                File[] files = App.instance.getCacheDir().listFiles();
                if (files != null) for (File file : files) FileUtil.delete(file);
                App.post(callback::onComplete);
            } catch (RuntimeException e) {
                App.post(() -> callback.onError(e.getMessage()));
            }
        });
    }
}
