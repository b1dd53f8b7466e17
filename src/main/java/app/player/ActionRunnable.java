/*
 * Runs one of two actions on its HomeFragment, chosen by the type given at construction. Type 0
 * starts playback, and any other value shows a short toast saying the video address is invalid.
 */
package app.player;

import android.widget.Toast;

public final class ActionRunnable implements Runnable {
    public final HomeFragment owner;
    public final int type;

    public ActionRunnable(HomeFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0 -> {
                {
                    this.owner.startPlayback();
                    break;
                }
            }
            default -> {
                {
                    Toast.makeText(this.owner.f(), "无效的视频地址", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    }

}
