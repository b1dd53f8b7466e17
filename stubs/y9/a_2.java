// Stand-in for OkGo's GET request: a(callback) runs the request over OkHttp and calls back on the main thread.
package y9;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class a_2<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    public a_2(String url) {
        this.url = url;
    }

    /**
     * Only j on success or d on failure is ever called, on the main thread; unlike OkGo, no start
     * or finish callback runs and no cache is used.
     */
    public void a(t9.a_2 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        x9.d_2<String> result = new x9.d_2<>();
        Runnable failed = () -> main.post(() -> callback.d(result));
        try {
            CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    result.b = e;
                    failed.run();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    result.d = response;
                    try (response) {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        result.a = response.body().string();
                        main.post(() -> callback.j(result));
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }
            });
        } catch (RuntimeException e) {
            result.b = e;
            failed.run();
        }
    }
}
