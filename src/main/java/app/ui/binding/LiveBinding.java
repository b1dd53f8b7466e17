/*
 * Binds the views of either of two live-screen layouts behind one type, choosing the layout by
 * which constructor is called. The first constructor takes a player-screen set of views,
 * presenters and a controller. The second takes only LinearLayouts and TextViews. Both fill the
 * same twelve reference fields, which are typed broadly (ViewGroup, View or Object) so that either
 * set fits. getRoot reads variant to pick the root view.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.ui.custom.CustomLiveListView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

// Serves two layouts; variant tells which constructor filled the fields (0: player screen, 1: linear layout).
public final class LiveBinding implements ViewBinding {
    /**
     * Set once by whichever constructor ran and never changed afterwards. Code reading the other
     * fields must check it before casting them: for example, playerHost holds an IjkVideoView when
     * this is 0 but a LinearLayout when it is 1.
     */
    public final int variant;
    public final @NonNull ViewGroup frameRoot;
    public final @NonNull View listView;
    /**
     * Typed Object because the first constructor stores a LiveGroupPresenter here while the second
     * stores a LinearLayout. controller and epgPresenter follow the same pattern.
     */
    public final @NonNull Object presenter;
    public final @NonNull Object controller;
    public final @NonNull View overlayView;
    public final @NonNull ViewGroup liveList;
    public final @NonNull ViewGroup playerHost;
    public final @NonNull LinearLayout leftLayout;
    public final @NonNull ViewGroup rightHost;
    public final @NonNull View playerView;
    public final @NonNull ViewGroup frameLeft;
    public final @NonNull Object epgPresenter;

    /**
     * Fills the fields for the player layout and sets variant to 0. Here frameRoot is a
     * FrameLayout, and both rightHost and playerView receive PlayerView instances.
     */
    public LiveBinding(
        @NonNull FrameLayout frameRoot,
        @NonNull CustomLiveListView listView,
        @NonNull LiveGroupPresenter presenter,
        @NonNull LivePlayerController controller,
        @NonNull View overlayView,
        @NonNull CustomLiveListView liveList,
        @NonNull IjkVideoView playerHost,
        @NonNull LinearLayout leftLayout,
        @NonNull PlayerView rightHost,
        @NonNull PlayerView playerView,
        @NonNull FrameLayout frameLeft,
        @NonNull LiveEpgPresenter epgPresenter
    ) {
        variant = 0;
        this.frameRoot = frameRoot;
        this.listView = listView;
        this.presenter = presenter;
        this.controller = controller;
        this.overlayView = overlayView;
        this.liveList = liveList;
        this.playerHost = playerHost;
        this.leftLayout = leftLayout;
        this.rightHost = rightHost;
        this.playerView = playerView;
        this.frameLeft = frameLeft;
        this.epgPresenter = epgPresenter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0:
                // This cast cannot fail, because only the first constructor sets variant to 0 and
                // it accepts only a FrameLayout for frameRoot.
                return (FrameLayout) frameRoot;
            default:
                // Variant 1 is the only other value either constructor sets, and it roots the
                // binding at leftLayout, which is the second constructor's first argument.
                return leftLayout;
        }
    }

    /**
     * Fills the fields for the linear layout and sets variant to 1. The argument order differs
     * from the first constructor (leftLayout comes first), so callers must follow this signature
     * rather than the field order.
     */
    public LiveBinding(
        @NonNull LinearLayout leftLayout,
        @NonNull LinearLayout frameRoot,
        @NonNull LinearLayout frameLeft,
        @NonNull TextView listView,
        @NonNull LinearLayout liveList,
        @NonNull LinearLayout presenter,
        @NonNull LinearLayout controller,
        @NonNull TextView overlayView,
        @NonNull LinearLayout playerHost,
        @NonNull LinearLayout rightHost,
        @NonNull TextView playerView,
        @NonNull LinearLayout epgPresenter
    ) {
        variant = 1;
        this.leftLayout = leftLayout;
        this.frameRoot = frameRoot;
        this.frameLeft = frameLeft;
        this.listView = listView;
        this.liveList = liveList;
        this.presenter = presenter;
        this.controller = controller;
        this.overlayView = overlayView;
        this.playerHost = playerHost;
        this.rightHost = rightHost;
        this.playerView = playerView;
        this.epgPresenter = epgPresenter;
    }
}
