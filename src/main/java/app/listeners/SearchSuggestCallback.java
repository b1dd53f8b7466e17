/*
 * Parses the response body with SuggestWords.parse and passes the words to the activity's
 * setSuggest after 200 ms. It does nothing if the search box has become blank.
 */
package app.listeners;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;
import com.lvdoui6.android.tv.ui.custom.CustomSearchView;

import java.io.IOException;
import java.util.List;

import bean.SuggestWords;
import callback.AppUtils;
import okhttp3.Call;
import okhttp3.Response;

public final class SearchSuggestCallback extends AppUtils {
    public final SearchActivity activity;

    public SearchSuggestCallback(SearchActivity activity) {this.activity = activity;}

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Blank text after trimming skips the reply entirely, so clearing the box is not undone by
        // a response still in flight.
        if (((CustomSearchView) activity.mBinding.overlayView).getText().toString().trim().isEmpty()) return;
        List<String> result = SuggestWords.parse(response.body().string());
        // The delay is 200 ms, whereas SearchResultCallback posts its list at once.
        App.postDelayed(() -> activity.setSuggest(result), 200L);
    }
}
