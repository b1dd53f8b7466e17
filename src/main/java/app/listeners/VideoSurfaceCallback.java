/*
 * Logs when the video surface is created and when it is destroyed; surfaceChanged has an empty
 * body, so size or format changes are ignored.
 */
package app.listeners;

import android.util.Log;
import android.view.SurfaceHolder;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final VideoActivity activity;

    public VideoSurfaceCallback(VideoActivity activity) {this.activity = activity;}

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Log.d("AD_FLAG_LOG", "Surface创建");
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("AD_FLAG_LOG", "Surface销毁");
    }
}
