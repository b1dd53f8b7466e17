/*
 * Wraps fragment_search, whose root is itself the ProgressLayout, and exposes the view with id
 * grid twice: typed as a CustomVerticalGridView in recycler and as a plain View in grid.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.ui.custom.CustomVerticalGridView;
import com.lvdoui6.android.tv.ui.custom.ProgressLayout;
import com.lvdouiqjj6.android.tv.R;

/** Views of fragment_search: the grid (as recycler and as grid) inside its progress layout. */
public final class FragmentSearchBinding implements ViewBinding {
    public final ProgressLayout progressLayout;
    public final CustomVerticalGridView recycler;
    public final View grid;

    private FragmentSearchBinding(ProgressLayout progressLayout, CustomVerticalGridView recycler) {
        this.progressLayout = progressLayout;
        this.recycler = recycler;
        this.grid = recycler;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        // The cast requires the layout's root element to be a ProgressLayout; parent only supplies
        // layout params, since attachToRoot is false.
        return new FragmentSearchBinding((ProgressLayout) root, root.findViewById(R.id.grid));
    }

    @Override
    public View getRoot() {
        return progressLayout;
    }
}
