/*
 * Runs a keyword search over the configured sites and lists results per site. initData picks sites
 * that are searchable and have an api address, then queues one job per site on a four-thread pool.
 * Content arrives through onContent: it adds a site entry, merges titles into the "all" entry at
 * index 0 and refreshes the site list. show swaps one SearchFragment per result inside a single
 * container.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import adapters.WordAdapter;
import app.bean.SearchResult;
import app.bean.SiteBean;
import app.bean.VodEpisode;
import app.bean.VodItem;
import app.config.UserConfig;
import app.player.SearchFragment;
import app.tasks.LatchedTask;
import app.tasks2.TaskRunnable;
import app.ui.base.BaseActivity;
import app.utils.ToastUtil;

import com.lvdoui6.android.tv.App;
import com.lvdouiqjj6.android.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.SiteModel;

/**
 * Searches every searchable site for a keyword. The sites that found something are listed ("all"
 * first); a SearchFragment shows the chosen site's titles.
 */
public class CollectActivity extends BaseActivity implements SiteModel.Listener {

    /**
     * Built in initViews with this activity as its listener.
     */
    public SiteModel mCollector;
    private View root;
    private WordAdapter siteAdapter;
    /**
     * Index 0 holds the "all" entry added in initViews; site entries follow in arrival order.
     */
    public final List<SearchResult> results = new ArrayList<>();
    /**
     * The result whose fragment is visible; it stays null until the first show.
     */
    private SearchResult shown;
    public SearchFragment fragment;
    /**
     * Keeping one fragment per result means switching back reuses that fragment and the list it
     * already loaded.
     */
    private final Map<SearchResult, SearchFragment> fragments = new HashMap<>();
    /**
     * This pool is separate from the App pool and is shut down in onDestroy.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4);

    /** manual: the user asked, so a search that finds nothing on any site says so. */
    public static void start(Activity activity, String keyword, boolean manual) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword).putExtra("manual", manual));
    }

    public String getKeyword() {
        String keyword = getIntent().getStringExtra("keyword");
        // A missing extra gives an empty keyword, and surrounding spaces are dropped.
        return keyword == null ? "" : keyword.trim();
    }

    @Override
    public ViewBinding getBinding() {
        // The layout is inflated once, and the binding returns that same root on each call.
        if (root == null) root = getLayoutInflater().inflate(R.layout.activity_collect, null);
        return () -> root;
    }

    @Override
    public void initViews() {
        ((TextView) root.findViewById(R.id.title)).setText(getString(R.string.search_keyword, getKeyword()));
        // The clicked name is mapped back to its result by position. This works because the
        // adapter's names are rebuilt from results in the same order.
        siteAdapter = new WordAdapter(word -> show(results.get(siteAdapter.items.indexOf(word))));
        ((RecyclerView) root.findViewById(R.id.result)).setAdapter(siteAdapter);
        mCollector = new SiteModel(this);
        results.add(new SearchResult(SiteBean.all(getString(R.string.search_all))));
    }

    @Override
    public void initData() {
        List<SiteBean> sites = new ArrayList<>();
        // The config's site list is locked while copied, so it is not read while code holding the
        // same lock changes it.
        synchronized (UserConfig.Holder.INSTANCE.sites) {
            for (SiteBean site : UserConfig.Holder.INSTANCE.sites) if (site.isSearchable() && !site.getApi().isEmpty()) sites.add(site);
        }
        // Without the manual flag each site gets a plain job and no empty-result toast.
        if (!getIntent().getBooleanExtra("manual", false)) {
            for (SiteBean site : sites) mExecutor.execute(new TaskRunnable(this, site, 22));
            return;
        }
        // Sized to the site count. With no sites the count is zero, so await returns at once and
        // the empty toast shows.
        CountDownLatch latch = new CountDownLatch(sites.size());
        for (SiteBean site : sites) mExecutor.execute(new LatchedTask(mCollector, latch, site, getKeyword(), 2));
        // Queued after every site job, this blocks a pool thread until the latch reaches zero,
        // then posts the empty check to the main thread.
        mExecutor.execute(() -> {
            try {
                latch.await();
                App.post(() -> {
                    // Toasts only when no site added a title to "all".
                    if (results.get(0).list.isEmpty()) ToastUtil.show(getString(R.string.search_empty));
                });
            } catch (InterruptedException ignored) {
            }
        });
    }

    /** One site's titles: added under that site and merged into "all"; the shown list grows with them. */
    @Override
    public void onContent(List<VodItem> list, int page, List<VodEpisode> types) {
        // An empty page adds no site entry, so sites with no hits never appear in the list.
        if (list.isEmpty()) return;
        // The entry is named after the site of the first title in the page.
        SearchResult result = new SearchResult(list.get(0).getSite());
        results.add(result);
        result.list.addAll(list);
        new TaskRunnable(results.get(0).list, list, 18).run();
        // Only a fragment that has loaded its data and is showing "all" gets the new titles
        // appended; a fragment that has not loaded yet is left alone.
        if (fragment != null && fragment.dataLoaded && shown == results.get(0)) fragment.appendVods(list);
        List<String> names = new ArrayList<>();
        for (SearchResult r : results) names.add(r.toString());
        // Rebuilding the whole name list from results keeps the adapter's order equal to results
        // for the click lookup.
        siteAdapter.setItems(names);
        // The first content shows "all"; later arrivals leave the user's choice alone.
        if (fragment == null) show(results.get(0));
    }

    /** A site's answer that could not be shown: the shown list gives way to the error state. */
    @Override
    public void onError() {
        // Skipped while there is no fragment or its binding has not been made yet.
        if (fragment != null && fragment.binding != null) fragment.binding.progressLayout.setState(3);
    }

    /** Each site's list keeps its own fragment: the shown one is hidden (its list moves to its top), the chosen one shown. */
    public void show(SearchResult result) {
        // Choosing the shown result again does nothing, so a transaction runs only on a real
        // change.
        if (result == shown) return;
        shown = result;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Hiding instead of removing keeps the old fragment alive in fragments for a later switch
        // back.
        if (fragment != null) transaction.hide(fragment);
        fragment = fragments.get(result);
        if (fragment != null) transaction.show(fragment);
        else {
            // The new fragment gets the keyword and its result before it is added, so both are set
            // by the time it starts.
            fragments.put(result, fragment = new SearchFragment());
            fragment.keyword = getKeyword();
            fragment.searchResult = result;
            transaction.add(R.id.container, fragment);
        }
        // commitAllowingStateLoss lets this run after the activity state was saved, where commit
        // would throw. A change made then may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued site jobs and interrupts running ones, including the latch wait, which then
        // ends silently in its InterruptedException catch.
        mExecutor.shutdownNow();
    }
}
