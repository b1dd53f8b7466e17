// Stand-in for media3's PlayerView: a plain frame that keeps the player and display settings handed to it.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public q1.e0_2 player;
    public int resizeMode;
    public boolean useController = true;
    public int showBuffering;
    public Drawable defaultArtwork;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(q1.e0_2 player) {
        // Only stores the player; nothing renders video or listens to it, unlike PlayerView.
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
    }

    public void setDefaultArtwork(Drawable artwork) {
        this.defaultArtwork = artwork;
    }
}
