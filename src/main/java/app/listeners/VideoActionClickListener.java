/*
 * Click handler for player actions, chosen by mode. Depending on the mode it shows part of the
 * title in a dialog, toggles danmaku, steps to another episode, updates the speed label, switches
 * players, or tries the next site. Any other mode passes the clicked view to
 * VideoActivity.handleViewClick.
 */
package app.listeners;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import java.util.Objects;

import dialog.TextDialog;
import master.flame.danmaku.ui.widget.DanmakuView;
import prefs.Prefs;
import setting.AppSettings;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoActivity activity;

    public VideoActionClickListener(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                VideoActivity activity = this.activity;
                CharSequence title = activity.binding.title.getText();
                // The first three characters of the title are dropped. For example, a title of
                // length 10 shows characters 3 to 9, and a title of three or fewer characters
                // opens no dialog.
                if (title.length() > 3) {
                    TextDialog.show(activity, title.subSequence(3, title.length()));
                }
                break;
            case 1:
                VideoActivity a3 = this.activity;
                Objects.requireNonNull(a3);
                // The danmu preference is inverted first and then read back, so the button state
                // and the view follow the new value.
                Prefs.put("danmu", !AppSettings.isDanmu());
                a3.binding.control.danmu.setActivated(AppSettings.isDanmu());
                if (AppSettings.isDanmu()) {
                    DanmakuView danmaku = a3.binding.danmaku;
                    danmaku.h = true;
                    danmaku.n = false;
                    if (danmaku.c != null) {
                        danmaku.c.e();
                    }
                } else {
                    a3.binding.danmaku.c();
                }
                break;
            case 2:
                // A reversed play record swaps which episode method this action calls.
                if (this.activity.playRecord.isReverse()) {
                    this.activity.playNextEpisode();
                } else {
                    this.activity.playPrevEpisode();
                }
                break;
            case 3:
                // Both the label and the play record take the player manager's current speed; this
                // branch does not change the speed itself.
                this.activity.binding.control.speed.setText(this.activity.playerManager.getSpeedText());
                this.activity.playRecord.setSpeed(this.activity.playerManager.getSpeed());
                break;
            case 4:
                // After the switch, the views are rebound before the speed label is updated and
                // playback resumes through recordAndPlay(false).
                this.activity.playerManager.switchPlayer();
                this.activity.playerManager.bindViews(this.activity.playerView(), this.activity.binding.playerLayout);
                this.activity.updateSpeedText();
                this.activity.recordAndPlay(false);
                break;
            case 5:
                this.activity.tryNextSite(true);
                break;
            default:
                VideoActivity.handleViewClick(this.activity, v);
                break;
        }
    }


}
