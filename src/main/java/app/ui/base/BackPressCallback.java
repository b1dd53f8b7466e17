/*
 * Holds a BaseActivity and, when its overridden a runs, calls that activity's handleBack;
 * BaseActivity.onCreate creates one for each activity.
 */
package app.ui.base;

import app.backevent.p_2;

public final class BackPressCallback extends p_2 {

    public final BaseActivity activity;

    public BackPressCallback(BaseActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.handleBack();
    }
}
