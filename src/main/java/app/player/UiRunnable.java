/*
 * Runs one of seven small actions on target, cast according to type. They are an app-list failure
 * toast, a transparent player background, a date refresh, a clock tick, restoring a spinner
 * selection, and running a wrapped task at background priority. Any other type hands target to the
 * telephony bridge, and a target that does not match its type throws ClassCastException.
 */
package app.player;

import android.os.Process;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.utils.ClockTicker;
import app.widget.SpinnerHolder;

import com.lvdoui6.android.tv.App;

import org.chromium.net.AndroidTelephonyManagerBridge;

public final class UiRunnable implements Runnable {
    public final int type;
    public final Object target;

    public UiRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0 -> {
                {
                    Toast.makeText(((SiteLoadCallback) this.target).owner.j(), "获取Apk数据失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 1 -> {
                {
                    ((PlayerListener) this.target).owner.playerView.setBackgroundColor(ContextCompat.getColor(App.instance.context, android.R.color.transparent));
                    break;
                }
            }
            case 2 -> {
                {
                    HomeFragment fragment = ((HomeFragment.DateUpdater) this.target).getFragment();
                    fragment.refreshDate();
                    break;
                }
            }
            case 3 -> {
                {
                    ClockTicker clock = ((ClockTicker.ClockTickTask) this.target).getClock();
                    try {
                        // The shared date is set to the current time before the listener and views
                        // read it, so all of them see the same instant.
                        clock.date.setTime(System.currentTimeMillis());
                        ClockTicker.TickListener listener = clock.listener;
                        if (listener != null) {
                            listener.onTick();
                        }
                        // Null slots in views are skipped; each non-null view gets the same
                        // formatted text.
                        for (TextView view : clock.views) {
                            if (view != null) {
                                view.setText(clock.format.format(clock.date));
                            }
                        }
                    } catch (Exception e) {
                        // The next tick tries again
                    }
                    break;
                }
            }
            case 4 -> {
                {
                    SpinnerHolder holder = (SpinnerHolder) this.target;
                    // Reapplies the position stored in the holder to its spinner.
                    holder.spinner.setSelection(holder.position);
                    break;
                }
            }
            case 5 -> {
                {
                    Runnable runnable = (Runnable) this.target;
                    // The priority change applies to whichever thread runs this task and stays in
                    // effect after the wrapped runnable returns.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    runnable.run();
                    break;
                }
            }
            default -> {
                {
                    AndroidTelephonyManagerBridge.a((AndroidTelephonyManagerBridge) this.target);
                    break;
                }
            }
        }
    }
}
