/*
 * Starts a live channel: it shows one of the activity's two video views according to the player
 * type PlayerManager reports, binds the views, starts the stream from position 0 and then, if the
 * channel has a logo, loads it with Glide into a LiveArtworkCallback. stop releases the players.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;

import app.listeners.LiveArtworkCallback;
import app.manager.PlayerManager;

/** Plays a channel on the live players and loads its logo as the artwork of both views. */
public final class LivePlayerController {
    private final LiveActivity activity;

    public LivePlayerController(LiveActivity activity) {
        this.activity = activity;
    }

    public void play(LiveActivity.Channel channel) {
        PlayerManager players = activity.players;
        // Exactly one of the two views is visible; any player value other than IJK shows the exo
        // view.
        boolean ijk = players.getPlayer() == PlayerManager.IJK;
        activity.getIjkView().setVisibility(ijk ? View.VISIBLE : View.GONE);
        activity.getExoView().setVisibility(ijk ? View.GONE : View.VISIBLE);
        players.bindViews(activity.getExoView(), (android.view.ViewGroup) activity.binding.getRoot());
        players.start(channel.url, 0);
        // Without a logo no image request is made; playback has already been started either way.
        if (channel.logo == null || channel.logo.isEmpty()) return;
        RequestBuilder<Drawable> session = Glide.b(activity).c(activity).s(channel.logo);
        session.s0(new LiveArtworkCallback(activity), session);
    }

    public void stop() {
        activity.players.release();
    }
}
