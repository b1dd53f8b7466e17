/*
 * Runnable whose mode picks one deferred action on the video activity. The actions are: hiding the
 * controls, setting the status layout to state 3 and shutting down the executor, focusing the ad
 * countdown, stopping ad playback, or saving the play record. Any mode above 3 or below 0 saves
 * the record.
 */
package app.listeners;

import android.util.Log;

import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import app.bean.PlayRecord;

public final class VideoDelayedActionRunnable implements Runnable {
    public final int mode;
    public final VideoActivity activity;

    public VideoDelayedActionRunnable(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.activity.hideControlsAfter(true);
                break;
            case 1:
                final VideoActivity a = this.activity;
                a.binding.statusLayout.setState(3);
                a.shutdownExecutor();
                break;
            case 2:
                activity.binding.adCountdown.requestFocus();
                Log.d("AD_FLAG_LOG", "全屏模式广告倒计时获取焦点");
                break;
            case 3:
                this.activity.stopAdPlayback();
                break;
            default:
                PlayRecord playRecord = this.activity.playRecord;
                // The position is set again to its own current value with false, and then the
                // record is inserted or updated in the database.
                playRecord.setPosition(playRecord.getPosition(), false);
                AppDatabase.get().getPlayRecordDao().insertOrUpdate(playRecord);
                break;
        }
    }


}
