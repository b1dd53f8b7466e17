/*
 * Refreshes a set of text views with the formatted current time about once a second on the main
 * looper. start posts the single ClockTickTask. That task hands itself to UiRunnable kind 3 and
 * then reposts itself after 1000 ms, until stop removes it.
 */
package app.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.player.UiRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Writes the time into its views each second (UiRunnable 3). */
public final class ClockTicker {
    public final Date date = new Date();
    public final List<TextView> views = new ArrayList<>();
    public final SimpleDateFormat format;
    public TickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ClockTickTask task = new ClockTickTask(this);

    public ClockTicker(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public ClockTicker addView(TextView view) {
        views.add(view);
        return this;
    }

    public void start() {
        // Removing any pending tick first keeps repeated start calls from running two chains of
        // ticks at once.
        stop();
        handler.post(task);
    }

    public void stop() {
        handler.removeCallbacks(task);
    }

    public interface TickListener {
        void onTick();
    }

    public static final class ClockTickTask implements Runnable {
        private final ClockTicker clock;

        public ClockTickTask(ClockTicker clock) {
            this.clock = clock;
        }

        public ClockTicker getClock() {
            return clock;
        }

        @Override
        public void run() {
            new UiRunnable(this, 3).run();
            // Reposting after the work keeps the chain going until stop. Each one-second gap
            // counts from the end of a tick, so ticks drift slightly later over time.
            clock.handler.postDelayed(this, 1000);
        }
    }
}
