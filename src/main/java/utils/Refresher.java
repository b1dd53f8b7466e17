package utils;

import com.lvdoui6.android.tv.App;

import java.util.concurrent.Callable;

import app.backevent.TypedRunnable;
import app.player.DispatchRunnable;
import app.tasks.DispatchTask;

/**
 * Reloads some data off the main thread: the result is kept in data and handed to the listener
 * (TypedRunnable 24), a failure's message to the callback (DispatchTask 17), both on the main thread.
 */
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

    /** Refreshes after the delay (DispatchRunnable 2). */
    public void refreshAfter(long delayMillis) {
        App.postDelayed(new DispatchRunnable(this, 2), delayMillis);
    }
}
