/*
 * Holds the views of activity_home, each looked up once by id right after inflation, so the home
 * screen reaches its toolbar, site bar, service, push and live buttons, pager, grid, image and
 * back-to-top control as fields. Instances come only from inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.ui.custom.CustomViewPager;
import com.lvdoui6.android.tv.ui.custom.SiteBar;
import com.lvdouiqjj6.android.tv.R;

public final class ActivityHomeBinding implements ViewBinding {
    public final View root;
    public final LinearLayout toolbar;
    public final SiteBar siteBar;
    public final TextView service;
    public final TextView push;
    public final TextView live;
    public final CustomViewPager pager;
    public final VerticalGridView grid;
    public final ImageView image;
    public final TextView backTop;

    /**
     * findViewById returns null rather than throwing, so a field is null when the layout has no
     * view with that id.
     */
    private ActivityHomeBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        siteBar = root.findViewById(R.id.siteBar);
        service = root.findViewById(R.id.service);
        push = root.findViewById(R.id.push);
        live = root.findViewById(R.id.live);
        pager = root.findViewById(R.id.pager);
        grid = root.findViewById(R.id.grid);
        image = root.findViewById(R.id.image);
        backTop = root.findViewById(R.id.backTop);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout is not attached anywhere; the
        // caller adds the root, for example as the activity's content.
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
