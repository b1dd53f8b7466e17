package app.event;

import androidx.lifecycle.Observer;

import app.bean.DetailResponse;
import app.player.SearchFragment;

/** Observes a screen's search results; kind 16 appends a page of results to SearchFragment. */
public final class EventObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public EventObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 16) {
            SearchFragment fragment = (SearchFragment) target;
            fragment.paginationListener.loading = false;
            if (value != null) fragment.appendVods(((DetailResponse) value).getList());
        }
    }
}
