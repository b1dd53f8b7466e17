/*
 * Runs one of two deferred home-screen steps picked by kind; target is a HomeActivity for 20 and a
 * HomeCallback for any other kind.
 */
package app.backevent;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import app.listeners.HomeCallback;

/** 20: the toolbar becomes focusable; 21: the home page's content shows once ready (retried each second). */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((HomeActivity) target).binding.toolbar.setFocusable(true);
            return;
        }
        HomeActivity activity = ((HomeCallback) target).homeActivity;
        if (activity.isFinishing()) return;
        if (activity.getHomeFragment() != null && activity.getHomeFragment().initialized) {
            activity.getHomeFragment().binding.progressLayout.showContent();
        } else {
            // Re-posts itself every second until the home fragment reports initialized; the
            // finishing check above ends the loop if the activity closes first.
            App.post(this, 1000);
        }
    }
}
