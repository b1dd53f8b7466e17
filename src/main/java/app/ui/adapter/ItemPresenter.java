package app.ui.adapter;

import androidx.leanback.widget.ListRowPresenter;

import app.utils.ScreenUtils;

/** Draws a row of items across the grid, the items the given dp apart. */
public class ItemPresenter extends ListRowPresenter {

    public ItemPresenter() {
        this(0);
    }

    public ItemPresenter(int spacingDp) {
        super(ScreenUtils.dp2px(spacingDp));
    }
}
