/*
 * Receives a loaded cover image for VideoActivity, sets it as default artwork on both player views
 * and updates the media session. On failure it also hides the loading and ad widgets, and method i
 * does nothing.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import setting.AppSettings;

    public final class VideoArtworkCallback extends y5.c_2<Drawable> {
    public final VideoActivity videoActivity;

    public VideoArtworkCallback(VideoActivity activity){
        this.videoActivity=activity;
    }

    @Override
    public final void i(Drawable placeholder) {

    }

    @Override
    public final void a(Object resource) {
        Drawable drawable = (Drawable) resource;
        videoActivity.getPlayerView().setDefaultArtwork(drawable);
        videoActivity.binding.exo.setDefaultArtwork(drawable);
        // The cover view is shown with the image only when the background setting is non-zero and
        // the cover isn't already gone.
        if (AppSettings.getBackground() != 0 && !videoActivity.isGone(videoActivity.binding.widget.cover)) {
            videoActivity.binding.widget.cover.setVisibility(View.VISIBLE);
            videoActivity.binding.widget.cover.setImageDrawable(drawable);
        }
        videoActivity.updateMediaSession();
    }

    @Override
    public final void e(Drawable errorDrawable) {
        videoActivity.getPlayerView().setDefaultArtwork(errorDrawable);
        videoActivity.binding.exo.setDefaultArtwork(errorDrawable);
        videoActivity.hideLoadingWidget();
        videoActivity.hideAdWidget();
        videoActivity.updateMediaSession();
    }
}
