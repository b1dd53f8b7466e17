/*
 * Runs one of four player-related actions for a HomeFragment, chosen by type. Type 0 hides the
 * cover image and player view and detaches the player, and 1 and 2 show short load-success and
 * address-format-error toasts. Any other value calls E0(1.0F) and L0() on the current player and
 * logs its Z value.
 */
package app.player;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import app.tasks.d0_2;

public final class PlayerRunnable implements Runnable {
    public final HomeFragment owner;
    public final int type;

    public PlayerRunnable(HomeFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0 -> {
                // Each view is null-checked on its own, so either one may be absent when this
                // runs.
                ImageView coverImage = this.owner.coverImage;
                if (coverImage != null) {
                    coverImage.setVisibility(View.GONE);
                }
                PlayerView playerView = this.owner.playerView;
                if (playerView != null) {
                    playerView.setVisibility(View.GONE);
                    // setPlayer(null) detaches the player from the view being hidden.
                    this.owner.playerView.setPlayer(null);
                }
            }
            case 1 -> {
                Toast.makeText(this.owner.f(), "加载成功...", Toast.LENGTH_SHORT).show();
            }
            case 2 -> {
                Toast.makeText(this.owner.f(), "地址格式错误", Toast.LENGTH_SHORT).show();
            }
            default -> {
                d0_2 player = this.owner.player;
                // When no player exists at run time, the default branch does nothing.
                if (player != null) {
                    player.E0(1.0F);
                    d0_2 current = this.owner.player;
                    current.L0();
                    Log.d("ContentValues", "0秒后开启声音，当前音量: " + current.Z);
                }
            }
        }
    }
}
