package loader;

import com.lvdoui6.android.tv.App;

import app.config.UserConfig;
import app.tasks.DispatchTask;
import app.tasks2.TaskRunnable;
import callback.AppUtils;

/** Loads the user's config again off the main thread (TaskRunnable kind 17); the callback gets the outcome, a failure outside parse included. */
public final class ConfigLoader {
    public static final class Holder {
        public static final ConfigLoader INSTANCE = new ConfigLoader();
    }

    public void load(AppUtils callback) {
        App.execute(() -> {
            try {
                new TaskRunnable(UserConfig.Holder.INSTANCE, callback, 17).run();
            } catch (Throwable e) {
                App.post(new DispatchTask(callback, e, 8));
            }
        });
    }
}
