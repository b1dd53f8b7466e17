/*
 * Toggles the home screen's image view: a makes it visible once a resource arrives. b sets it to
 * GONE, so it takes no space, and returns false.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;

public final class HomeImageLoadListener implements x5.f_2<Drawable> {
    public final HomeActivity activity;

    public HomeImageLoadListener(HomeActivity activity) {this.activity = activity;}

    @Override
    public final void a(Object resource) {
        activity.mBinding.image.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean b() {
        activity.mBinding.image.setVisibility(View.GONE);
        return false;
    }
}
