/*
 * Runs the loader on a worker thread and parks its result in data, which the posted main-thread
 * task then hands on; the refresher object itself is what both posted tasks receive.
 */
package utils;

import com.lvdoui6.android.tv.App;

import java.util.concurrent.Callable;

import app.backevent.TypedRunnable;
import app.tasks.DispatchTask;

/** Reloads data off the main thread; result to the listener (TypedRunnable 24), failure to the callback (DispatchTask 17). */
public final class Refresher {
    public interface Listener {
        void onRefresh(Object data);
    }

    public interface Callback {
        void error(String msg);
    }

    public final Callable<?> loader;
    public final Listener listener;
    public final Callback callback;
    /**
     * Written on the worker and read by the posted task on the main thread; volatile makes the
     * write visible there.
     */
    public volatile Object data;

    public Refresher(Callable<?> loader, Listener listener, Callback callback) {
        this.loader = loader;
        this.listener = listener;
        this.callback = callback;
    }

    public void refresh() {
        App.execute(() -> {
            try {
                data = loader.call();
                App.post(new TypedRunnable(this, 24));
            } catch (Exception e) {
                App.post(new DispatchTask(this, e, 17));
            }
        });
    }
}
