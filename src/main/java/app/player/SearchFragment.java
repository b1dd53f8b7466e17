/*
 * Shows search results for one site as rows of video items and fetches further pages as the list
 * scrolls. onViewDestroyed builds the adapter chain, the pagination listener and the view model,
 * whose result is observed through an EventObserver tied to this fragment. loadData and appendVods
 * lay items into rows of z.d_2.j0() items, topping up the last row before starting new ones.
 * onLoadMore queues a SearchTask for the next page with the stored keyword, and item clicks open
 * either a folder view or playback.
 */
package app.player;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.bean.DetailResponse;
import app.bean.SearchResult;
import app.bean.SiteBean;
import app.bean.SiteRepository;
import app.bean.VodEpisode;
import app.bean.VodItem;
import app.event.EventObserver;
import app.ui.base.LazyFragment;
import app.ui.binding.FragmentSearchBinding;
import app.ui.adapter.ItemPresenter;
import app.ui.adapter.PaginationScrollListener;
import app.ui.grid.TypePresenterSelector;
import app.ui.presenter.VodItemPresenter;
import app.utils.ScreenUtils;
import app.viewmodel.SearchTask;
import app.viewmodel.SearchViewModel;

import com.google.common.collect.Lists;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.lvdoui6.android.tv.ui.activity.VodActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchFragment extends LazyFragment implements PaginationScrollListener.PaginationCallback, VodItemPresenter.VodItemCallback {

    /**
     * Search term; when it is null, onLoadMore reads it from g_2 under "keyword" before queuing a
     * page.
     */
    public String keyword;
    public ArrayObjectAdapter resultAdapter;
    /**
     * Adapter of the most recently created row; appendVods tops it up before adding new rows.
     */
    public ArrayObjectAdapter gridAdapter;
    public PaginationScrollListener paginationListener;
    public SearchViewModel viewModel;
    /**
     * Result for the current site; when it is null or its site key is "all", onLoadMore does not
     * page.
     */
    public SearchResult searchResult;
    public FragmentSearchBinding binding;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSearchBinding.inflate(inflater, container);

        return binding;
    }

    @Override
    public void onViewDestroyed() {

        // Rows are rendered through a selector that maps the VodItemPresenter class to an
        // ItemPresenter.
        TypePresenterSelector tvPresenterSelector = new TypePresenterSelector();
        tvPresenterSelector.addPresenter(new ItemPresenter(16), VodItemPresenter.class);

        resultAdapter = new ArrayObjectAdapter(tvPresenterSelector);

        binding.recycler.setAdapter(new ItemBridgeAdapter(resultAdapter));
        // The header is wired to the result and recycler views found through f(), so those views
        // must exist in that host when this runs.
        binding.recycler.setHeader(f().findViewById(com.lvdouiqjj6.android.tv.R.id.result), f().findViewById(com.lvdouiqjj6.android.tv.R.id.recycler));

        paginationListener = new PaginationScrollListener(this);
        // The listener is also kept in a field because onLoadMore sets its loading flag after
        // queuing a page.
        binding.recycler.j(paginationListener);
        binding.recycler.setVerticalSpacing(ScreenUtils.dp2px(16));

        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // onLoadMore's viewModel.execute targets the same result field this observer watches, so
        // new pages arrive here.
        viewModel.result.observe(this, new EventObserver(this, 16));
    }

    /**
     * Adds items to the grid: it first fills the last row up to z.d_2.j0() items, then splits the
     * rest into new rows of that size.
     */
    public void appendVods(List<VodItem> list) {
        boolean toppedUp = false;
        // Fill the last row up to the column count before adding new rows
        if (gridAdapter != null && list.size() != 0) {
            // Example: with j0() at 5 and gridAdapter.e() at 3, remain is 2, so a 7-item list puts
            // 2 items into the current row and recurses on the other 5.
            int remain = z.d_2.j0() - gridAdapter.e();
            if (remain != 0) {
                List<VodItem> topUp = list.subList(0, Math.min(remain, list.size()));
                List<VodItem> rest = list.subList(topUp.size(), list.size());
                gridAdapter.addAll(gridAdapter.e(), new ArrayList<>(topUp));
                appendVods(new ArrayList<>(rest));
                toppedUp = true;
            }
        }
        // When the recursive call has already placed the rest, this call must stop, or those items
        // would be added twice; it also stops when f() is null or finishing.
        if (toppedUp || f() == null || f().isFinishing()) return;

        List<ListRow> listRows = new ArrayList<>();
        // Lists.partition yields consecutive slices of j0() items, the last possibly shorter, and
        // rejects a size that is not positive; an empty list yields no slices and so no rows. Each
        // slice gets its own adapter, and the last one stays in gridAdapter for the next top-up.
        for (List items : Lists.partition(list, z.d_2.j0())) {
            (gridAdapter = new ArrayObjectAdapter(new VodItemPresenter(this, SiteRepository.getStyle()))).m(items);
            listRows.add(new ListRow(gridAdapter));
        }

        // New rows are appended after all existing rows.
        resultAdapter.addAll(resultAdapter.e(), listRows);
    }

    @Override
    public void onItemClick(VodItem item) {
        // The result code is set before either kind of launch.
        f().setResult(Activity.RESULT_OK);
        // A folder item is opened as a one-episode DetailResponse built from the item's id and
        // name, instead of going to playback.
        if (item.isFolder()) {
            DetailResponse vod = new DetailResponse();
            VodEpisode episode = new VodEpisode();
            episode.init();
            episode.setId(item.getVodId());
            episode.setName(item.getVodName());
            vod.setEpisodes(Arrays.asList(episode));
            VodActivity.start(f(), item.getSiteKey(), vod);
        } else {
            VideoActivity.launchVideo(f(), item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic(), null, false, false, true);
        }
    }

    @Override
    public boolean onLongClick(VodItem item) {
        return false;
    }

    @Override
    public void onLoadMore(String page) {
        // Paging needs a result whose site key is not "all"; otherwise the call returns without
        // queuing anything.
        if (searchResult == null || "all".equals(searchResult.getSite().getKey())) return;
        SiteBean site = searchResult.getSite();
        if (this.keyword == null) this.keyword = g_2.getString("keyword");
        viewModel.execute(viewModel.result, new SearchTask(viewModel, site, this.keyword, page));
        paginationListener.loading = true;
    }

    @Override
    public void loadData() {
        if (searchResult != null) {
            // A null item list is treated as empty.
            List<VodItem> items = searchResult.list != null ? searchResult.list : new ArrayList<>();
            appendVods(items);
        }
    }

    @Override
    public void t0(boolean visible) {
        super.t0(visible);
        // When the fragment is hidden, the list returns to the top; binding is checked first
        // because the view may not have been built.
        if (binding != null && !visible)
            binding.recycler.moveToTop();
    }
}
