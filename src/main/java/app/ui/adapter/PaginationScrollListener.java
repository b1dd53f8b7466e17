package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to its end and no page is loading. The callback
 * is told the page number as text; it sets loading while the page is on its way.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public interface PaginationCallback {
        /** Next page wanted, by default for the current type. */
        default void onLoadMore(String page) {
            onTypeChanged(page);
        }

        default void onTypeChanged(String page) {
        }
    }

    private final PaginationCallback callback;
    public boolean loading;
    public int page = 1;

    public PaginationScrollListener(PaginationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (loading || dy <= 0 || view.canScrollVertically(1)) return;
        page++;
        callback.onLoadMore(String.valueOf(page));
    }
}
