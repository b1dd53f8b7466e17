/*
 * Parses the response body with ResultWords.parse and hands the words to the activity's
 * setSuggest, unless the search box is blank by the time the reply arrives.
 */
package app.listeners;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;
import com.lvdoui6.android.tv.ui.custom.CustomSearchView;

import java.io.IOException;
import java.util.List;

import bean.ResultWords;
import callback.AppUtils;
import okhttp3.Call;
import okhttp3.Response;

public final class SearchResultCallback extends AppUtils {
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity) {this.activity = activity;}

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Text that is empty after trimming, such as "  ", skips parsing, so a late reply does not
        // refill suggestions after the box was cleared.
        if (((CustomSearchView) activity.mBinding.overlayView).getText().toString().trim().isEmpty()) return;
        List<String> results = ResultWords.parse(response.body().string());
        // OkHttp calls onResponse on a background thread, so the list is handed over through
        // App.post rather than set directly.
        App.post(() -> activity.setSuggest(results));
    }
}
