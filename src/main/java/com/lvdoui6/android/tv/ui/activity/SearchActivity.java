/*
 * Loads the saved keyword history from Prefs and the hot words from the server, and requests
 * suggestions each time the box text changes. Every search starts from the box: search reads and
 * trims it, hands the word to TaskRunnable 24, requests the related words and opens
 * CollectActivity. Each list click therefore writes its word into the box first. The hot words
 * reach the screen through a task posted from the OkHttp callback.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import adapters.WordAdapter;
import app.adapter.KeywordAdapter;
import app.http.HttpClient;
import app.listeners.SearchEditorActionListener;
import app.listeners.SearchResultCallback;
import app.listeners.SearchSuggestCallback;
import app.tasks.DispatchTask;
import app.tasks2.TaskRunnable;
import app.ui.base.BaseActivity;
import app.ui.binding.SearchBinding;

import bean.ResultWords;
import dialog.InputDialog;

import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.custom.CustomMic;
import com.lvdoui6.android.tv.ui.custom.CustomSearchView;
import com.lvdouiqjj6.android.tv.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import prefs.Prefs;
import setting.AppSettings;

/**
 * The search screen: the keyword box, the search history, hot words and suggestions for what is
 * typed. Words come from the app's words server (api/search/hot, suggest, words).
 */
public class SearchActivity extends BaseActivity implements KeywordAdapter.OnClickListener {

    public SearchBinding mBinding;
    public KeywordAdapter mKeywordAdapter;
    public WordAdapter mSuggestAdapter;
    public WordAdapter wordAdapter;
    private SearchSuggestCallback mSuggestCallback;
    /**
     * The pending suggestion request, kept so the next edit can cancel it.
     */
    private Call mSuggestCall;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    private static Call words(String path, String keyword) {
        // Builds the api base plus api/search/ and the path, with the keyword as wd. Path hot with
        // an empty keyword gives .../api/search/hot?wd= and the keyword is percent-encoded.
        return HttpClient.get(Uri.parse(AppSettings.getApiBase()).buildUpon().appendEncodedPath("api/search/" + path).appendQueryParameter("wd", keyword).build().toString());
    }

    @Override
    public ViewBinding getBinding() {
        // Inflated and wrapped on the first call only; later calls return the same binding.
        if (mBinding == null) {
            View root = getLayoutInflater().inflate(R.layout.activity_search, null);
            mBinding = new SearchBinding((LinearLayout) root, (TextView) root.findViewById(R.id.recordTitle), (RecyclerView) root.findViewById(R.id.record),
                    (CustomSearchView) root.findViewById(R.id.keyword), (CustomMic) root.findViewById(R.id.mic), (LinearLayout) root.findViewById(R.id.rightLayout),
                    (RecyclerView) root.findViewById(R.id.word), (RecyclerView) root.findViewById(R.id.suggest));
        }
        return mBinding;
    }

    private CustomSearchView keyword() {
        return (CustomSearchView) mBinding.overlayView;
    }

    @Override
    public void initViews() {
        mSuggestCallback = new SearchSuggestCallback(this);
        // The history is stored as a JSON string array under keyword. A missing value parses to
        // null and starts an empty list.
        List<String> items = App.instance.gson.fromJson(Prefs.getString("keyword"), new TypeToken<List<String>>() {}.getType());
        mKeywordAdapter = new KeywordAdapter(this, items == null ? new ArrayList<>() : items);
        setList((RecyclerView) mBinding.bottomView, mKeywordAdapter);
        // Hot words and suggestions both use WordAdapter with onItemClick, so tapping either one
        // searches that word.
        setList((RecyclerView) mBinding.centerView, wordAdapter = new WordAdapter(this::onItemClick));
        setList(mBinding.listView, mSuggestAdapter = new WordAdapter(this::onItemClick));
        // Sets the history's starting visibility from the adapter.
        onKeywordChanged(mKeywordAdapter.b());
        keyword().setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        // The mic beside the box asks for the word in an input dialog; its positive button searches it.
        mBinding.micIcon.setFocusable(true);
        mBinding.micIcon.setOnClickListener(v -> new InputDialog(this, getString(R.string.search_hint), this::onItemClick));
        keyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the previous suggestion request, so only the request for the
                // newest text stays live.
                if (mSuggestCall != null) mSuggestCall.cancel();
                // Blank or whitespace-only text clears the suggestions without a request; any
                // other text is trimmed before it is sent.
                if (s.toString().trim().isEmpty()) setSuggest(new ArrayList<>());
                else (mSuggestCall = words("suggest", s.toString().trim())).enqueue(mSuggestCallback);
            }
        });
    }

    @Override
    public void initData() {
        // Hot words are requested with an empty keyword.
        words("hot", "").enqueue(new ResultCallback(this));
    }

    private static void setList(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        // Each list gets its own vertical linear layout manager.
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);
    }

    /** Shows words in the suggestion list (TaskRunnable 25). */
    public void setSuggest(List<String> words) {
        // Runs synchronously on the calling thread.
        new TaskRunnable(mSuggestCallback, words, 25).run();
    }

    /** Searches every site for the keyword in the box; the word goes to the history first. */
    public void search() {
        String text = keyword().getText().toString().trim();
        // Blank text does nothing: no history entry, no request and no new screen.
        if (text.isEmpty()) return;
        new TaskRunnable(this, text, 24).run();
        // The related-words request is enqueued asynchronously while CollectActivity opens at
        // once.
        words("words", text).enqueue(new SearchResultCallback(this));
        CollectActivity.start(this, text, true);
    }

    /** The history is shown, with its title, only when it holds a word. */
    public void onKeywordChanged(int count) {
        // A count of zero hides both the history title and the history list.
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        mBinding.topView.setVisibility(visibility);
        mBinding.bottomView.setVisibility(visibility);
    }

    @Override
    public void onItemClick(String word) {
        // The word must reach the box first, because search reads the box rather than this
        // argument.
        keyword().setText(word);
        search();
    }

    /** Receives the hot words and shows them in the word list (DispatchTask 14). */
    public static final class ResultCallback implements Callback {
        public final SearchActivity outer;

        public ResultCallback(SearchActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Reads and parses the body on the OkHttp thread, then posts the result as
            // DispatchTask code 14. An IOException while reading the body goes back to OkHttp.
            App.post(new DispatchTask(this, ResultWords.parse(response.body().string()), 14));
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }
    }
}
