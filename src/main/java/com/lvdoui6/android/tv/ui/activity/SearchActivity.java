package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.custom.CustomMic;
import com.lvdoui6.android.tv.ui.custom.CustomSearchView;
import com.lvdouiqjj6.android.tv.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import prefs.Prefs;
import setting.AppSettings;

/**
 * The search screen: the keyword box with voice input, the search history, hot words and the
 * suggestions for what is typed. Words come from the app's words server (api/search/...).
 */
public class SearchActivity extends BaseActivity implements KeywordAdapter.OnClickListener {

    public SearchBinding mBinding;
    public KeywordAdapter mKeywordAdapter;
    public WordAdapter mSuggestAdapter;
    public WordAdapter wordAdapter;
    private SearchSuggestCallback mSuggestCallback;
    private Call mSuggestCall;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    /** Address on the words server: hot, suggest or words (for a keyword). */
    public static String wordsUrl(String path, String keyword) {
        Uri.Builder builder = Uri.parse(AppSettings.getApiBase()).buildUpon().appendEncodedPath("api/search/" + path);
        if (keyword != null) builder.appendQueryParameter("wd", keyword);
        return builder.build().toString();
    }

    @Override
    public ViewBinding getBinding() {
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
        mKeywordAdapter = new KeywordAdapter(this, loadKeywords());
        setList((RecyclerView) mBinding.bottomView, mKeywordAdapter);
        setList((RecyclerView) mBinding.centerView, wordAdapter = new WordAdapter(this::searchWord));
        setList(mBinding.listView, mSuggestAdapter = new WordAdapter(this::searchWord));
        onKeywordChanged(mKeywordAdapter.b());
        keyword().setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        keyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                requestSuggest(s.toString().trim());
            }
        });
        mBinding.micIcon.setOnClickListener(v -> {
            Intent intent = ((CustomMic) mBinding.micIcon).request();
            if (intent.resolveActivity(getPackageManager()) != null) startActivityForResult(intent, 1);
        });
    }

    @Override
    public void initData() {
        HttpClient.get(wordsUrl("hot", null)).enqueue(new ResultCallback(this));
    }

    private static void setList(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);
    }

    private static List<String> loadKeywords() {
        try {
            List<String> items = App.instance.gson.fromJson(Prefs.getString("keyword"), new TypeToken<List<String>>() {}.getType());
            if (items != null) return items;
        } catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    private void requestSuggest(String text) {
        if (mSuggestCall != null) mSuggestCall.cancel();
        mSuggestCall = null;
        if (text.isEmpty()) {
            setSuggest(Collections.emptyList());
            return;
        }
        mSuggestCall = HttpClient.get(wordsUrl("suggest", text));
        mSuggestCall.enqueue(mSuggestCallback);
    }

    /** Shows words in the suggestion list (TaskRunnable 25). */
    public void setSuggest(List<String> words) {
        new TaskRunnable(mSuggestCallback, words, 25).run();
    }

    /** Searches every site for the keyword in the box; the word goes to the history first. */
    public void search() {
        String text = keyword().getText().toString().trim();
        if (text.isEmpty()) return;
        new TaskRunnable(this, text, 24).run();
        HttpClient.get(wordsUrl("words", text)).enqueue(new SearchResultCallback(this));
        CollectActivity.start(this, text, true);
    }

    private void searchWord(String word) {
        keyword().setText(word);
        keyword().setSelection(word.length());
        search();
    }

    /** The history is shown, with its title, only when it holds a word. */
    public void onKeywordChanged(int count) {
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        if (mBinding.topView != null) mBinding.topView.setVisibility(visibility);
        mBinding.bottomView.setVisibility(visibility);
    }

    @Override
    public void onItemClick(String word) {
        searchWord(word);
    }

    @Override
    public void onItemDelete(String word) {
        int index = mKeywordAdapter.mItems.indexOf(word);
        if (index < 0) return;
        mKeywordAdapter.mItems.remove(index);
        mKeywordAdapter.h(index);
        onKeywordChanged(mKeywordAdapter.b());
        Prefs.put("keyword", App.instance.gson.toJson(mKeywordAdapter.mItems));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) return;
        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results != null && !results.isEmpty()) searchWord(results.get(0));
    }

    /** Receives the hot words and shows them in the word list (DispatchTask 14). */
    public static final class ResultCallback implements Callback {
        public final SearchActivity outer;

        public ResultCallback(SearchActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            List<String> words = ResultWords.parse(response.body().string());
            App.post(new DispatchTask(this, words, 14));
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Log.w("SearchActivity", "hot words", e);
        }
    }
}
