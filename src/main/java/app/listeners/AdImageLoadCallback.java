/*
 * Shows a loaded drawable in the video screen's shared adImageView, or a bundled background
 * drawable when loading fails. The i override leaves the view as it is.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.lvdouiqjj6.android.tv.R;

public final class AdImageLoadCallback extends y5.c_2<Drawable> {
    public final VideoActivity activity;

    public AdImageLoadCallback(VideoActivity activity){this.activity = activity;}

    @Override
    public final void a(Object resource) {
        Drawable drawable = (Drawable) resource;
        activity.adImageView.setImageDrawable(drawable);
        // Invalidating redraws the view, and requestLayout re-measures it so it sizes to the new
        // drawable.
        activity.adImageView.invalidate();
        activity.adImageView.requestLayout();
        Log.d("AD_FLAG_LOG", "图片广告加载成功");
    }

    @Override
    public final void i(Drawable drawable) {}

    @Override
    public final void e(Drawable drawable) {
        activity.adImageView.setImageResource(R.drawable.loadsir_bg);
        activity.adImageView.invalidate();
        Log.d("AD_FLAG_LOG", "图片广告加载失败，显示默认图");
    }
}
