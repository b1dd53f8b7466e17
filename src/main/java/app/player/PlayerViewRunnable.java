/*
 * Applies one of four changes to the HomeFragment's player view, chosen by type. Type 0 hides the
 * cover and view and detaches the player, and 1 binds the current player and styles the view
 * without controls. Type 2 calls F0() then X() on the player, and any other value makes the view
 * background transparent.
 */
package app.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.media3.ui.PlayerView;

import app.tasks.d0_2;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.widget.RoundFrameLayout;

public final class PlayerViewRunnable implements Runnable {
    public final HomeFragment owner;
    public final int type;

    public PlayerViewRunnable(HomeFragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0 -> {
                ImageView coverImage = this.owner.coverImage;
                if (coverImage != null) {
                    coverImage.setVisibility(View.GONE);
                }
                PlayerView playerView = this.owner.playerView;
                if (playerView != null) {
                    playerView.setVisibility(View.GONE);
                    this.owner.playerView.setPlayer(null);
                }
            }
            case 1 -> {
                // Case 1 and the default branch use playerView without a null check, so it must
                // exist when they run; case 1 binds whatever owner.player holds at that moment,
                // including null.
                this.owner.playerView.setPlayer(this.owner.player);
                this.owner.playerView.setKeepScreenOn(true);
                this.owner.playerView.setVisibility(View.VISIBLE);
                this.owner.playerView.setUseController(false);
                this.owner.playerView.setResizeMode(3);
                this.owner.playerView.setShowBuffering(2);
                // The parent's padding is zeroed so the view fills it, and a RoundFrameLayout
                // parent is also set to clip with a corner radius of 10; any other ViewGroup
                // parent only loses its padding.
                if (this.owner.playerView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) this.owner.playerView.getParent();
                    parent.setPadding(0, 0, 0, 0);
                    if (parent instanceof RoundFrameLayout) {
                        RoundFrameLayout layout = (RoundFrameLayout) parent;
                        layout.setShouldClip(true);
                        layout.setCornerRadius(10.0F);
                    }
                }
            }
            case 2 -> {
                d0_2 player = this.owner.player;
                // Skipped when no player exists; both calls go through the owner.player field.
                if (player != null) {
                    player.F0();
                    this.owner.player.X();
                }
            }
            default -> {
                // The color is resolved through the application-wide context in App.instance, not
                // the fragment's host.
                this.owner.playerView.setBackgroundColor(ContextCompat.getColor(App.instance.context, android.R.color.transparent));
            }
        }
    }


}
