/*
 * Base callback whose steps chain by default: onResult calls onSuccess(String), which calls
 * onSuccess(), which calls onComplete. A subclass overrides whichever level it needs. OkHttp
 * responses and failures become onResult or onError calls posted to the main thread. Static
 * helpers for view lookup, argument checks and grid columns sit alongside.
 */
package callback;

import android.view.View;

import com.lvdoui6.android.tv.App;

import java.io.IOException;
import java.util.Locale;

import app.bean.SiteRepository;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The app's result callback (also OkHttp's, run on the main thread) and small helpers. */
public abstract class AppUtils implements Callback {

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the response after its body is read, whatever the outcome.
        try (response) {
            // The body is read here on the OkHttp thread, before posting, because the response is
            // closed when this block ends.
            String body = response.body().string();
            // A status outside 200–299 goes to onError as "HTTP" and the code, for example "HTTP
            // 404". The body read for it is dropped.
            App.post(response.isSuccessful() ? () -> onResult(body) : () -> onError("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        App.post(() -> onError(e.getMessage()));
    }

    public void onResult(String result) {
        onSuccess(result);
    }

    public void onSuccess(String result) {
        onSuccess();
    }

    public void onSuccess() {
        onComplete();
    }

    public void onComplete() {
    }

    public void onError(String msg) {
    }

    public static View findChildViewById(View root, int id) {
        return findChildView(root, id);
    }

    public static View findChildView(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }

    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static void checkArgument(boolean argument) {
        if (!argument) throw new IllegalArgumentException();
    }

    public static String toUpperCase(String text) {
        return text.toUpperCase(Locale.US);
    }

    /** Items per row for a site's card style: a list shows one, cards five. */
    public static int getColumns(SiteRepository style) {
        // A null style counts as cards, giving 5.
        return style != null && style.isList() ? 1 : 5;
    }
}
