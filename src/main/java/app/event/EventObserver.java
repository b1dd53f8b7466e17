/*
 * Casts target by kind, and every kind except 16 is ignored.
 */
package app.event;

import androidx.lifecycle.Observer;

import app.bean.DetailResponse;
import app.player.SearchFragment;

/** Kind 16 appends a page of search results to SearchFragment. */
public record EventObserver(Object target, int kind) implements Observer<Object> {
    @Override
    public void onChanged(Object value) {
        if (kind == 16) {
            SearchFragment fragment = (SearchFragment) target;
            // loading is cleared before the null check, so the next page can be requested even
            // when a load returned nothing.
            fragment.paginationListener.loading = false;
            if (value != null) fragment.appendVods(((DetailResponse) value).getList());
        }
    }
}
