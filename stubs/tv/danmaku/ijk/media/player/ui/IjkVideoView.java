// Stand-in for IjkPlayer's IjkVideoView: a plain frame that keeps the artwork handed to it.
package tv.danmaku.ijk.media.player.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    public Drawable defaultArtwork;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultArtwork(Drawable artwork) {
        this.defaultArtwork = artwork;
    }
}
