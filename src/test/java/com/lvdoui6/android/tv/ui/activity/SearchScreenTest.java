/*
 * Robolectric tests for keyword search, the result screen, the category grid and spider error
 * reporting, all served by a Local server with canned replies. setUp points the config at a
 * two-site list. Site s1 returns two classes, filters for class 1 and a folder plus six films,
 * while s2 gets no reply. Navigation clicks a view and builds the activity from the next started
 * intent via next().
 */
package com.lvdoui6.android.tv.ui.activity;

import static android.view.inputmethod.EditorInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.Local.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import app.bean.DetailResponse;
import app.bean.VodItem;
import app.config.UserConfig;
import app.player.SearchFragment;
import app.player.VideoListFragment;
import app.tasks.DispatchTask;
import app.tasks.ErrorCallbackTask;
import bean.ConfigEntry;
import com.lvdoui6.android.tv.App;
import com.lvdouiqjj6.android.tv.R;
import errors.SpiderError;
import live.ResultData;
import prefs.Prefs;
import spider.SpiderRunner;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.Local;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    /**
     * One filter key a with two values, the second having v b. Class 1's extend {a:b} matches that
     * second value, which categoryGrid expects to be preselected.
     */
    private static final String FILTERS = "[{\"key\":\"a\",\"value\":[{\"n\":\"全\"},{\"n\":\"美\",\"v\":\"b\"}]}]";
    private Local local;
    private HomeActivity home;

    @Before
    public void setUp() {
        local = new Local();
        local.replies.put("/config/1", "{}");
        local.replies.put("/sites", "{\"sites\":[{\"key\":\"s1\",\"api\":\"" + local.url("s1") + "\"},{\"key\":\"s2\",\"api\":\"" + local.url("s2") + "\"}]}");
        // The folder item plus items 1 to 6 gives seven entries, the count categoryGrid waits for
        // in the first collect result.
        StringBuilder list = new StringBuilder("{\"vod_id\":\"f\",\"vod_tag\":\"folder\"}");
        for (int i = 1; i < 7; i++) list.append(",{\"vod_id\":\"").append(i).append("\",\"vod_name\":\"片").append(i).append("\"}");
        local.replies.put("/s1", "{\"class\":[{\"type_id\":\"1\",\"extend\":{\"a\":\"b\"}},{\"type_id\":\"2\"}],\"filters\":{\"1\":" + FILTERS + "},\"list\":[" + list + "]}");
        UserConfig.Holder.INSTANCE.setting = ConfigEntry.find(local.url("sites"), 0);
        // Sites are cleared so that the wait below only passes once the new home has loaded the
        // list from /sites.
        UserConfig.Holder.INSTANCE.sites.clear();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> !UserConfig.Holder.INSTANCE.sites.isEmpty());
    }

    /**
     * Polls because a start can happen later. Each getNextStartedActivity call removes one intent,
     * so starts of other classes seen while waiting are dropped. The one-element array carries the
     * matching intent out of the lambda.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private SearchActivity search() {
        home.findViewById(R.id.search).performClick();
        return next(home, SearchActivity.class);
    }

    private CollectActivity collect(String word) {
        // The overlay view is typed into directly, and search() then starts the collect screen.
        SearchActivity s = search();
        ((TextView) s.mBinding.overlayView).setText(word);
        s.search();
        return next(s, CollectActivity.class);
    }

    private static void spider(ResultData data, Callable<DetailResponse> call) {
        // run() executes the task on the test thread; callers poll data for the outcome.
        new ErrorCallbackTask(new SpiderRunner(), data, call, 9).run();
    }

    private static String started(Activity a) {
        // Takes the next started intent off the queue and throws if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static VodItem item(ArrayObjectAdapter rows, int index) {
        // Reads only the first row of the adapter.
        return (VodItem) ((ListRow) rows.get(0)).adapter.get(index);
    }

    @Test
    public void searchBox() {
        local.replies.put("/api/search/hot", "[\"热\"]");
        local.replies.put("/api/search/suggest", "{\"data\":[\"建议\"]}");
        SearchActivity a = search();
        TextView box = (TextView) a.mBinding.overlayView;
        // Hot words fill the word list when the screen opens, and typing any text fetches
        // suggestions.
        waitFor(() -> a.wordAdapter.items.equals(List.of("热")));
        box.setText("x");
        waitFor(() -> a.mSuggestAdapter.items.equals(List.of("建议")));
        TextView.OnEditorActionListener l = shadowOf(box).getOnEditorActionListener();
        // Ten searches with c repeated. After a to i the history keeps eight, newest first, so a
        // drops out. Searching c again moves it to the front instead of adding a copy, giving c i
        // h g f e d b.
        for (String word : "a b c d e f g h i c".split(" ")) {
            box.setText(word);
            assertTrue(l.onEditorAction(box, IME_ACTION_DONE, null));
        }
        assertTrue(l.onEditorAction(box, IME_ACTION_NEXT, null));
        assertEquals(List.of("c", "i", "h", "g", "f", "e", "d", "b"), a.mKeywordAdapter.mItems);
        // The history is stored as its JSON in the keyword pref.
        assertEquals(App.instance.gson.toJson(a.mKeywordAdapter.mItems), Prefs.getString("keyword"));
        local.replies.put("/api/search/words", "[\"词\"]");
        // A done search then fills the suggestion list from the words reply.
        l.onEditorAction(box, IME_ACTION_DONE, null);
        waitFor(() -> a.mSuggestAdapter.items.equals(List.of("词")));
        // The mic asks for the word in an input dialog; its done key searches it.
        a.mBinding.micIcon.performClick();
        TextView typed = (TextView) ((ViewGroup) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).getChildAt(0);
        typed.setText("值");
        typed.onEditorAction(IME_ACTION_DONE);
        // The dialog's text lands in the search box and is sent as the keyword extra of the
        // started search.
        assertEquals("值", box.getText().toString());
        assertEquals("值", shadowOf(a).getNextStartedActivity().getStringExtra("keyword"));
    }

    @Test
    public void searchResults() {
        CollectActivity c = collect("片");
        waitFor(() -> c.fragment != null && c.fragment.dataLoaded);
        SearchFragment all = c.fragment;
        // Loading a further page on the all-sites fragment leaves its adapter as it was.
        all.onLoadMore("2");
        assertEquals(2, all.resultAdapter.e());
        // Showing one site's result replaces the current fragment with a new one.
        c.show(c.results.get(1));
        waitFor(() -> c.fragment != all && c.fragment.dataLoaded);
        SearchFragment f = c.fragment;
        f.onLoadMore("2");
        waitFor(() -> f.resultAdapter.e() == 3);
        assertEquals(4, ((ListRow) f.resultAdapter.get(2)).adapter.e());
        // The folder item starts an intent with key s1 whose result extra carries type_id f, and
        // the second item, a film, opens VideoActivity.
        f.onItemClick(item(f.resultAdapter, 0));
        Intent vod = shadowOf(c).getNextStartedActivity();
        assertEquals("s1", vod.getStringExtra("key"));
        assertTrue(vod.getStringExtra("result").contains("\"type_id\":\"f\""));
        f.onItemClick(item(f.resultAdapter, 1));
        assertEquals(VideoActivity.class.getName(), started(c));
        // Back to "all": its fragment shows again, the hidden one's list moves to its top.
        f.binding.recycler.setSelectedPosition(2);
        c.show(c.results.get(0));
        waitFor(() -> f.isHidden() && !all.isHidden());
        assertSame(all, c.fragment);
        assertEquals(0, f.binding.recycler.getSelectedPosition());
        new DispatchTask(c.mCollector, null, 12).run();
        assertEquals(3, all.binding.progressLayout.state);
    }

    @Test
    public void categoryGrid() {
        // Stored filters for site s1, type 1, so the grid has them before any reply.
        Prefs.put("filter_s1_1", FILTERS);
        home.findViewById(R.id.vod).performClick();
        VodActivity v = next(home, VodActivity.class);
        waitFor(() -> v.getFragmentManager().findFragmentById(R.id.container) != null);
        VideoListFragment f = (VideoListFragment) v.getFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> !v.busy && f.mainAdapter.e() == 2);
        assertTrue(f.filters.get(0).getValues().get(1).selected);
        f.onTypeChanged("2");
        waitFor(() -> f.mainAdapter.e() == 3);
        // reloadFirstPage empties the list and shows progress at once, and the first page arrives
        // later.
        f.reloadFirstPage();
        assertEquals(View.VISIBLE, f.binding.progressLayout.progressBar.getVisibility());
        assertEquals(0, f.mainAdapter.e());
        waitFor(() -> f.mainAdapter.e() == 2);
        VodItem folder = item(f.mainAdapter, 0), film = item(f.mainAdapter, 1);
        f.showFilters(true);
        f.reloadFirstPage();
        assertEquals(1, f.mainAdapter.e());
        waitFor(() -> f.mainAdapter.e() == 3);
        f.showFilters(false);
        assertEquals(2, f.mainAdapter.e());
        // A folder opened after the list was paged pages from its own first page.
        f.binding.recycler.scrollTo(0, Integer.MAX_VALUE);
        waitFor(() -> f.mainAdapter.e() == 3);
        // Opening the folder switches the type to f and restarts paging at page 1. After popping
        // history there is nothing left to go back to.
        f.onItemClick(folder);
        assertEquals("f", f.getTypeId());
        assertEquals(1, f.pager.page);
        f.popHistory();
        assertFalse(f.goBack());
        f.onItemClick(film);
        assertEquals(VideoActivity.class.getName(), started(v));
        // Inserts searchOnly:1 after s1's key in the sites reply and reloads config. Once home is
        // search-only, tapping a film opens a search instead of the player, and so does a long
        // press.
        local.replies.put("/sites", local.replies.get("/sites").replace("\"s1\",", "\"s1\",\"searchOnly\":1,"));
        HomeActivity.onConfigLoaded(home);
        waitFor(() -> UserConfig.Holder.INSTANCE.getHome().isSearchOnly());
        f.onItemClick(film);
        assertEquals(CollectActivity.class.getName(), started(v));
        assertTrue(f.onLongClick(film));
        CollectActivity c = next(v, CollectActivity.class);
        // Both sites produce a result, and the first holds all seven s1 entries.
        waitFor(() -> c.results.size() == 2 && c.results.get(0).list.size() == 7);
        // select(1) sets busy, which clears once the new site has loaded.
        v.select(1);
        assertTrue(v.busy);
        waitFor(() -> !v.busy);
    }

    @Test
    public void siteSearchAndSpider() {
        // With no reply for s1 either, no site finds anything.
        local.replies.remove("/s1");
        collect("无");
        waitFor(() -> "没有找到资源".equals(ShadowToast.getTextOfLatestToast()));
        ResultData data = new ResultData();
        DetailResponse ok = new DetailResponse();
        // A returned response is passed through as is, and a SpiderError becomes a response
        // carrying its message. Any other exception yields a different response with an empty
        // message.
        spider(data, () -> ok);
        waitFor(() -> data.getValue() == ok);
        spider(data, () -> { throw new SpiderError("坏"); });
        waitFor(() -> "坏".equals(data.getValue().getMsg()));
        spider(data, () -> { throw new IllegalStateException(); });
        waitFor(() -> data.getValue().getMsg().isEmpty() && data.getValue() != ok);
    }
}
