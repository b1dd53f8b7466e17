/*
 * Runs timed HomeActivity steps chosen by kind.
 */
package app.listeners;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import app.backevent.DelayedAction;
import setting.AppSettings;

public final class HomeDelayedTask implements Runnable {
    public final HomeActivity homeActivity;
    public final int kind;

    public  HomeDelayedTask(HomeActivity activity, int kind) {
        this.kind=kind;this.homeActivity=activity;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0->{
                homeActivity.pressed = false;

                // Kind 0 clears pressed and schedules kind 1 for five seconds later. If pressed is
                // still false then, waiting is cleared.
                App.post(new HomeDelayedTask(homeActivity,1),  5000);

            }
            case 1-> {
                if (!homeActivity.pressed) homeActivity.waiting = false;

            }
            default-> {
                homeActivity.loading = false;
                // A non-focusable toolbar gets a DelayedAction half a second later. Unless the
                // toolbar had focus last, focus moves to the fragment grid for home layout 0,
                // otherwise to the activity grid.
                if (!homeActivity.binding.toolbar.isFocusable()) App.post(new DelayedAction(homeActivity,20), 500);

                if (homeActivity.lastFocus != homeActivity.binding.toolbar) {
                    (AppSettings.getHomeLayout() == 0 ? homeActivity.getHomeFragment().binding.gridView : homeActivity.binding.grid).requestFocus();

                }
            }
        }
    }
}
