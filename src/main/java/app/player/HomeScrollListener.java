/*
 * Reacts to row selection in the home list. Near the top it shows the toolbar and hides the
 * back-to-top control; further down it asks the activity to show back-to-top. In both cases it
 * hides the recommend panel if that panel is visible.
 */
package app.player;

import android.view.View;

import androidx.leanback.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;

public final class HomeScrollListener extends b0_2 {
    public final HomeFragment owner;

    public HomeScrollListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position) {
        // Positions 0 to 3 count as the top: position 3 keeps the toolbar, while position 4
        // switches to the back-to-top control.
        if (position < 4) {
            HomeActivity activity = this.owner.getHomeActivity();
            activity.binding.toolbar.setVisibility(View.VISIBLE);
            activity.binding.backTop.setVisibility(View.GONE);
        } else {
            this.owner.getHomeActivity().showBackTop();
        }
        if (this.owner.recommendPresenter != null && this.owner.recommendPresenter.visible) {
            this.owner.setRecommendVisible(false);
        }
    }
}
