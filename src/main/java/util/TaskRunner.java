package util;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.db.AppDatabase;

import java.io.IOException;

import callback.AppUtils;

public final class TaskRunner {

    /** Backs the database up off the main thread, then reports to the callback there. */
    public static void run(AppUtils callback) {
        App.execute(() -> {
            try {
                AppDatabase.backup();
                App.post(callback::onSuccess);
            } catch (IOException | RuntimeException e) {
                App.post(() -> callback.onError(e.getMessage()));
            }
        });
    }
}
