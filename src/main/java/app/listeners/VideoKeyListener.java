/*
 * On a D-pad down press, asks the current episode view's layout manager for the item at index - 1
 * and focuses it if one comes back.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;

public final class VideoKeyListener implements View.OnKeyListener {
    public final VideoActivity activity;
    public final int index;

    public VideoKeyListener(VideoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) { //按下键时聚焦第 index-1 项
            View view = activity.currentEpisodeView().getLayoutManager().v(index - 1);
            // When no view comes back, focus stays where it is.
            if (view != null) view.requestFocus();
        }
        // Returns false even after moving focus, so the key event is not consumed and other
        // handlers still receive it.
        return false;
    }
}
