// Stand-in for the player UI's controls animator: holds the animation and schedules the follow-up on the main looper.
package app.controls;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

public class ControlsAnimator {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Animator animation;
    public Runnable followUpAction;

    public void scheduleAction(Runnable action, long delayMs) {
        handler.postDelayed(action, delayMs);
    }
}
