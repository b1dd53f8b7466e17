package app.tasks;

import android.view.View;

import androidx.lifecycle.Observer;

import app.bean.DetailResponse;
import app.bean.SiteRepository;
import app.player.VideoListFragment;

/**
 * Observes a category grid's pages (kind 9): hides the progress, adds the titles in rows of the
 * site's style and stops paging when the site has no further page.
 */
public final class ResultObserver implements Observer<DetailResponse> {
    private final VideoListFragment fragment;

    public ResultObserver(VideoListFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DetailResponse result) {
        if (result == null || fragment.binding == null) return;
        fragment.binding.progressLayout.progressBar.setVisibility(View.GONE);
        SiteRepository style = fragment.g_2.getParcelable("style");
        fragment.fillRows(result.getList(), style == null ? SiteRepository.getStyle() : style);
        fragment.pager.loading = result.getList().isEmpty() || !result.getPage().hasNext();
    }
}
