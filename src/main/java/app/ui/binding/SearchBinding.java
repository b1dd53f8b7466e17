/*
 * Exposes the views of either of two search layouts through one type, with the constructor that
 * runs setting variant to 0 or 1. Both constructors fill the same eight view fields, which are
 * typed loosely enough to accept either layout's views. getRoot goes through getContainer, which
 * returns leftLayout in both cases.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.ui.custom.CustomMic;
import com.lvdoui6.android.tv.ui.custom.CustomRecyclerView;
import com.lvdoui6.android.tv.ui.custom.CustomSearchView;

public final class SearchBinding implements ViewBinding {

    public final @NonNull LinearLayout leftLayout;

    public final @Nullable View topView;

    public final @NonNull View bottomView;

    public final @NonNull View overlayView;

    public final @NonNull ImageView micIcon;

    public final @NonNull LinearLayout rightLayout;

    public final @NonNull View centerView;

    /**
     * Receives a RecyclerView from the first constructor and a CustomRecyclerView from the second.
     * Readers still treat it as possibly null because of its annotation.
     */
    public final @Nullable RecyclerView listView;

    /**
     * Variant 0. The bottomView, centerView and listView arguments are all RecyclerViews, so their
     * order matters: swapping any two of them still compiles.
     */
    public SearchBinding(
        @NonNull LinearLayout leftLayout,
        @NonNull TextView topView,
        @NonNull RecyclerView bottomView,
        @NonNull CustomSearchView overlayView,
        @NonNull CustomMic micIcon,
        @NonNull LinearLayout rightLayout,
        @NonNull RecyclerView centerView,
        @NonNull RecyclerView listView
    ) {
        variant = 0;
        this.leftLayout = leftLayout;
        this.topView = topView;
        this.bottomView = bottomView;
        this.overlayView = overlayView;
        this.micIcon = micIcon;
        this.rightLayout = rightLayout;
        this.centerView = centerView;
        this.listView = listView;
    }

    @Override
    public final @NonNull View getRoot() {
        switch (variant) {
            case 0:
                // Both branches delegate to getContainer, so the root is leftLayout whichever
                // constructor ran.
                return getContainer();
            default:
                return getContainer();
        }
    }

    public final @NonNull LinearLayout getContainer() {
        switch (variant) {
            case 0:
                return leftLayout;
            default:
                return leftLayout;
        }
    }

    // Which of the two layouts filled the fields: 0 or 1.
    public final int variant;

    /**
     * Variant 1. The argument order differs from the first constructor (rightLayout is second and
     * micIcon is last). Five of the arguments are ImageViews, so positional mistakes among them
     * compile.
     */
    public SearchBinding(
        @NonNull LinearLayout leftLayout,
        @NonNull LinearLayout rightLayout,
        @Nullable ImageView topView,
        @NonNull ImageView bottomView,
        @NonNull ImageView centerView,
        @NonNull CustomRecyclerView listView,
        @NonNull ImageView overlayView,
        @NonNull ImageView micIcon
    ) {
        variant = 1;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topView = topView;
        this.bottomView = bottomView;
        this.centerView = centerView;
        this.listView = listView;
        this.overlayView = overlayView;
        this.micIcon = micIcon;
    }
}
