/*
 * Shows a paged leanback list of VodItem rows for one site key and type id, with optional filter
 * rows on top, and opens folders or videos when an item is clicked. onViewDestroyed builds the
 * adapters, filter groups and view model and registers a ResultObserver on viewModel.result.
 * loadData and the pager then call requestPage, which executes a CategoryTask into that result.
 * fillRows splits items into rows of AppUtils.getColumns(style) items and tops up the last row
 * first. Folder navigation is a stack in history: its top entry supplies the type id, and
 * popHistory or goBack shrink it and reload page 1.
 */
package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;

import app.tasks.ResultObserver;

import app.click.ClickCallback;

import app.backevent.TypedRunnable;
import com.google.common.collect.Lists;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.CollectActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import app.ui.base.LazyFragment;
import app.ui.binding.FragmentSearchBinding;

import app.ui.adapter.ItemPresenter;
import app.ui.adapter.PaginationScrollListener;
import app.ui.adapter.PresenterSelector;

import g1.u0_2;

import app.ui.presenter.FilterPresenter;
import app.ui.presenter.VodItemPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.UserConfig;
import app.utils.ScreenUtils;

import app.bean.FilterGroup;
import app.bean.HistoryEntry;
import app.bean.SiteRepository;
import app.bean.VodItem;

import app.viewmodel.CategoryTask;
import app.viewmodel.SearchViewModel;

import callback.AppUtils;
import prefs.Prefs;

public class VideoListFragment extends LazyFragment implements PaginationScrollListener.PaginationCallback, VodItemPresenter.VodItemCallback {

    public FragmentSearchBinding binding;
    public PaginationScrollListener pager;
    public SearchViewModel viewModel;
    public ArrayObjectAdapter mainAdapter;
    public List<FilterGroup> filters;

    /**
     * Index where showFilters inserts and removes the filter rows.
     */
    public static final int FIRST_INDEX = 0;

    /**
     * Raw-typed stack of HistoryEntry objects; the last element is the folder currently shown.
     */
    public ArrayList history;
    public boolean filterMode;
    public HistoryEntry lastHistory;
    /**
     * Adapter of the most recently built row. fillRows tops it up before making new rows, and
     * requestPage sets it to null for page 1 so a fresh listing never joins the old last row.
     */
    public ArrayObjectAdapter pageAdapter;
    public HashMap<String, String> extendParams;


    /**
     * The keys key, typeId, folder and extend are read back by name in getKey, getTypeId,
     * onItemClick and onViewDestroyed, so those names must stay the same in both places.
     */
    public static VideoListFragment newInstance(String key, String tid, SiteRepository style, HashMap<String, String> extend, boolean folder) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("typeId", tid);
        bundle.putBoolean("folder", folder);
        bundle.putParcelable("style", style);
        bundle.putSerializable("extend", extend);
        VideoListFragment fragment = new VideoListFragment();
        fragment.n0(bundle);
        return fragment;
    }

    public String getKey() {
        return g_2.getString("key");
    }

    public String getTypeId() {
        // With an empty history this is the typeId argument; inside a folder it is the typeId of
        // the last pushed entry. history must exist before this is called.
        return history.isEmpty() ? g_2.getString("typeId") : peekHistory().typeId;
    }

    public void reloadFirstPage() {
        pager.page = 1;
        requestPage(getTypeId(), "1");
    }

    public void requestPage(String typeId, String page) {
        if ("1".equals(page)) pageAdapter = null;
        if ("1".equals(page)) pager.page = 1;
        if ("1".equals(page) && !filterMode)
            ((ProgressBar) binding.progressLayout.progressBar).setVisibility(View.VISIBLE);
        // In filter mode the offset is the number of filter groups, so the clean-up on page 1
        // starts after the filter rows; otherwise it starts at 0. For example, with 3 filters the
        // call is l(3, e() - 3).
        int offset = (filterMode ? filters.size() : FIRST_INDEX);
        boolean isRemoveOld = "1".equals(page) && mainAdapter.e() > offset;
        if (isRemoveOld)
            mainAdapter.l(offset, mainAdapter.e() - offset);
        // The page is passed as a string. Only "1" triggers the resets above; any other page
        // appends to what is already there.
        viewModel.execute(viewModel.result, new CategoryTask(viewModel, getKey(), typeId, page, extendParams));
    }


    @Override
    public void onViewDestroyed() {
        // history is created before getTypeId is called below. Because it is still empty, the
        // filter pref key uses the typeId argument, as in filter_<key>_<typeId>.
        history = new ArrayList();
        Serializable serializable = g_2.getSerializable("extend");
        // A missing extend argument becomes an empty map, so the filter loop and CategoryTask
        // always get a non-null map.
        extendParams = serializable == null ? new HashMap() : (HashMap<String, String>) serializable;
        filters = FilterGroup.parse(Prefs.getString("filter_" + getKey() + "_" + getTypeId()));
        PresenterSelector presenterSelector = new PresenterSelector();
        presenterSelector.addPresenter(VodItem.class, new VodItemPresenter(this, new SiteRepository("list")));
        presenterSelector.addRowPresenter(new ItemPresenter(16), VodItemPresenter.class);
        presenterSelector.addRowPresenter(new ItemPresenter(), FilterPresenter.class);
        binding.recycler.j(pager = new PaginationScrollListener(this));
        binding.recycler.setAdapter(new ItemBridgeAdapter(mainAdapter = new ArrayObjectAdapter(presenterSelector)));
        binding.recycler.setHeader(f().findViewById(com.lvdouiqjj6.android.tv.R.id.recycler));
        binding.recycler.setVerticalSpacing(ScreenUtils.dp2px(16));
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(SearchViewModel.class);
        // 视图的生命周期所有者，视图未创建或已销毁时不可用
        u0_2 lifecycleOwner = c0_2;
        // The observer needs the view's lifecycle owner, so setup fails fast when no view exists.
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewModel.result.d(lifecycleOwner, new ResultObserver(this, 9));
        // Each filter group whose key appears in extendParams is preset to that value; groups with
        // no match keep their parsed state.
        for (FilterGroup filter : filters)
            if (extendParams.containsKey(filter.getKey()))
                filter.setValue(extendParams.get(filter.getKey()));
    }

    public void fillRows(List<VodItem> items, SiteRepository style) {
        boolean done = false;
        // Example: if getColumns gives 4 and pageAdapter.e() returns 2, then need is 2. The first
        // 2 items go into that row, and the rest recurse with pageAdapter unchanged, so the
        // recursive call finds need 0 and builds new rows.
        if (pageAdapter != null && items.size() != 0) {
            int need = AppUtils.getColumns(style) - pageAdapter.e();
            if (need != 0) {
                need = Math.min(need, items.size());
                pageAdapter.h(pageAdapter.e(), new ArrayList(items.subList(0, need)));
                fillRows(new ArrayList(items.subList(need, items.size())), style);
                done = true;
            }
        }
        if (done) return;
        List<ListRow> rows = new ArrayList<>();
        // Guava partition cuts items into consecutive runs of that size, with a shorter last run.
        // For example, 10 items at 4 columns give runs of 4, 4 and 2. The size must be positive.
        // pageAdapter is left on the last run so the next page can top it up.
        for (List<VodItem> part : Lists.partition(items, AppUtils.getColumns(style))) {
            pageAdapter = new ArrayObjectAdapter(new VodItemPresenter(this, style));
            pageAdapter.m(part);
            rows.add(new ListRow(pageAdapter));
        }
        mainAdapter.h(mainAdapter.e(), rows);
    }

    @Override
    public void onTypeChanged(String page) {
        // Marks the pager as loading before the request for the requested page is issued.
        pager.loading = true;
        requestPage(getTypeId(), page);
    }

    @Override
    public void onItemClick(VodItem item) {
        if (item.isFolder()) {
            // Saves the item and the current selection so the folder can be left again later, then
            // loads page 1 of the folder's id.
            history.add(new HistoryEntry(item, binding.recycler.getSelectedPosition()));
            binding.recycler.setMoveTop(false);
            requestPage(item.getId(), "1");
        } else if (UserConfig.Holder.INSTANCE.getSite(getKey()).isSearchOnly()) {
            CollectActivity.start(f(), item.getName(), false);
        } else if (!g_2.getBoolean("folder")) {
            VideoActivity.openVideo(f(), getKey(), item.getId(), item.getName(), item.getPic());
        } else {
            VideoActivity.launchVideo(f(), getKey(), item.getId(), item.getName(), item.getPic(), item.getName(), false, false, false);
        }
    }

    @Override
    public boolean onItemLongClick(VodItem item) {
        CollectActivity.start(f(), item.getName(), false);
        return true;
    }

    public HistoryEntry peekHistory() {
        // Throws IndexOutOfBoundsException on an empty history; getTypeId checks isEmpty before
        // calling this.
        return (HistoryEntry) history.get(history.size() - 1);
    }

    public void popHistory() {
        // Moving to the top is turned back on only when leaving the last folder, which restores
        // the root list's behaviour that onItemClick turned off.
        if (history.size() == 1) binding.recycler.setMoveTop(true);
        lastHistory = peekHistory();
        history.remove(lastHistory);
        reloadFirstPage();
    }

    public boolean goBack() {
        if (history.isEmpty()) {
            return false;
        } else {
            // Unlike popHistory, this drops every level at once. It returns false when there is
            // nothing to leave.
            history.clear();
            reloadFirstPage();
            return true;
        }
    }

    public void showFilters(boolean show) {
        if (show) {
            ((ProgressBar) binding.progressLayout.progressBar).setVisibility(View.GONE);
            List<ListRow> rows = new ArrayList<>();
            for (FilterGroup filter : filters) {
                FilterPresenter presenter = new FilterPresenter(filter.getKey());
                ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenter);
                presenter.listener = new ClickCallback(this, adapter, 9);
                adapter.m(filter.getValues());
                rows.add(new ListRow(adapter));
            }
            App.post(new TypedRunnable(this, 23), 48);
            mainAdapter.h(FIRST_INDEX, rows);
        } else {
            // Hiding removes filters.size() rows starting at FIRST_INDEX, which matches the rows
            // inserted by the show branch only if filters has not been replaced since then.
            mainAdapter.l(FIRST_INDEX, filters.size());
        }
        // Set last, so requestPage only uses the filter offset after the filter rows have been
        // added.
        filterMode = show;
    }


    @Override
    public void loadData() {
        reloadFirstPage();
    }

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return binding = FragmentSearchBinding.inflate(inflater, parent);
    }

    @Override
    public void t0(boolean isVisibleToUser) {
        super.t0(isVisibleToUser);
        // This can be called before inflateBinding has run, so it returns early without a binding.
        if (binding == null) return;
        if (!isVisibleToUser) {
            binding.recycler.D0();
        }
    }

}
