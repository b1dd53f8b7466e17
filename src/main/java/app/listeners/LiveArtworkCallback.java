/*
 * Receives a loaded image for LiveActivity and sets it as default artwork on both its Exo and Ijk
 * player views, then updates the media session. A failure drawable takes the same path, and method
 * i does nothing.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import com.lvdoui6.android.tv.ui.activity.LiveActivity;

public final class LiveArtworkCallback extends y5.c_2<Drawable> {
     public final LiveActivity liveActivity;

     public LiveArtworkCallback(LiveActivity activity){
          this.liveActivity=activity;
     }

     @Override
     public final void i(Drawable placeholder) {
     }

     @Override
     public final void a(Object resource) {
          // The incoming resource is cast to Drawable, so any other type throws.
          Drawable drawable = (Drawable) resource;
          liveActivity.getExoView().setDefaultArtwork(drawable);
          liveActivity.getIjkView().setDefaultArtwork(drawable);
          liveActivity.updateMediaSession();
     }

     @Override
     public final void e(Drawable errorDrawable) {
          liveActivity.getExoView().setDefaultArtwork(errorDrawable);
          liveActivity.getIjkView().setDefaultArtwork(errorDrawable);
          liveActivity.updateMediaSession();
     }
}
