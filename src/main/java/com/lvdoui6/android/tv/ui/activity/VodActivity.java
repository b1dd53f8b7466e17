/*
 * Lists a site's categories as tabs and shows one VideoListFragment per tab inside a single
 * container. The categories come from a DetailResponse passed as JSON in the intent. When none
 * parses, they come from fetching the site's URL on a background task and posting the result back.
 * Each tab calls select, which keeps a fragment alive after its first use and only switches which
 * one is visible. The menu and back keys go to the current fragment first.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import adapters.WordAdapter;
import app.backevent.TypedRunnable;
import app.bean.DetailResponse;
import app.bean.VodEpisode;
import app.config.UserConfig;
import app.player.VideoListFragment;
import app.ui.base.BaseActivity;

import com.lvdoui6.android.tv.App;
import com.lvdouiqjj6.android.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A site's folder or categories, one tab each (a VideoListFragment); with no result handed in, the
 * site's own categories are fetched. Tab changes are ignored while busy (until TypedRunnable 18).
 */
public class VodActivity extends BaseActivity {

    /**
     * Set when a switch starts; while true, select ignores every call, including a repeat of the
     * current tab.
     */
    public boolean busy;
    private View root;
    private final List<VodEpisode> types = new ArrayList<>();
    /**
     * Fragments by tab position, created lazily in select and then kept, so returning to a tab
     * shows the same instance.
     */
    private final HashMap<Integer, VideoListFragment> fragments = new HashMap<>();
    /**
     * Stays -1 until the first tab is shown; until then onKeyDown and onBackPressed find no
     * fragment and fall back to the default handling.
     */
    private int current = -1;

    public static void start(Activity activity, String key, DetailResponse vod) {
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("result", App.instance.gson.toJson(vod)));
    }

    public String getKey() {
        String key = getIntent().getStringExtra("key");
        // A missing extra becomes an empty string, so the site lookup and the fragment arguments
        // never receive null.
        return key == null ? "" : key;
    }

    @Override
    public ViewBinding getBinding() {
        // Inflated once and reused, so every call hands back the same root view.
        if (root == null) root = getLayoutInflater().inflate(R.layout.activity_vod, null);
        return () -> root;
    }

    @Override
    public void initViews() {
        // Gson returns null for a null string, and start turns a null DetailResponse into "null",
        // which also parses to null; either way the fetch path runs.
        DetailResponse result = App.instance.gson.fromJson(getIntent().getStringExtra("result"), DetailResponse.class);
        if (result != null) show(result);
        else App.execute(() -> {
            try {
                // Any failure is swallowed, so show never runs and the tab list stays empty.
                DetailResponse home = DetailResponse.fetch(UserConfig.Holder.INSTANCE.getSite(getKey()).url());
                App.post(() -> show(home));
            } catch (Exception ignored) {
            }
        });
    }

    private void show(DetailResponse result) {
        types.addAll(result.getTypes());
        List<String> names = new ArrayList<>();
        for (VodEpisode type : types) names.add(type.getName());
        // Tabs report their label, so the index is recovered by name; with duplicate names indexOf
        // gives the first match, so a later duplicate selects the earlier tab.
        WordAdapter adapter = new WordAdapter(name -> select(names.indexOf(name)));
        ((RecyclerView) root.findViewById(R.id.recycler)).setAdapter(adapter);
        adapter.setItems(names);
        // Opens the first tab; with no types, select's range check makes this do nothing.
        select(0);
    }

    /** Shows the category's grid, made on first use; the current tab again returns to its root. */
    public void select(int position) {
        if (position < 0 || position >= types.size() || busy) return;
        if (position == current) {
            // Not null here, because current only takes a position after that position's fragment
            // has been stored.
            fragments.get(position).goBack();
            return;
        }
        busy = true;
        // Posted with a 200 ms delay, which throttles rapid tab switches.
        App.post(new TypedRunnable(this, 18), 200);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The previous fragment is hidden rather than removed, so it keeps its state.
        if (current >= 0) transaction.hide(fragments.get(current));
        VideoListFragment fragment = fragments.get(position);
        if (fragment == null) {
            VodEpisode type = types.get(position);
            fragments.put(position, fragment = VideoListFragment.newInstance(getKey(), type.getId(), UserConfig.Holder.INSTANCE.getSite(getKey()).getStyle(), type.getExtend(), type.isFolder()));
            transaction.add(R.id.container, fragment);
        } else {
            transaction.show(fragment);
        }
        current = position;
        // Commits even after the state has been saved, accepting that this switch may be lost if
        // the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        VideoListFragment fragment = fragments.get(current);
        // MENU toggles the filter panel only when the current fragment has filters; otherwise the
        // key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && fragment != null && fragment.filters != null && !fragment.filters.isEmpty()) {
            fragment.showFilters(!fragment.filterMode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        VideoListFragment fragment = fragments.get(current);
        // Back first unwinds the fragment's own history; only an empty history lets the activity
        // close.
        if (fragment != null && fragment.history != null && !fragment.history.isEmpty()) fragment.popHistory();
        else super.onBackPressed();
    }
}
