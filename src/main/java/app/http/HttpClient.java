package app.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import prefs.Prefs;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The app's one OkHttp client and its GET calls. */
public final class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).addInterceptor(HttpClient::redirect).build();

    /** With "redirect_base" set (local runs and tests), every request goes to that host, keeping path and query. */
    private static Response redirect(Interceptor.Chain chain) throws IOException {
        HttpUrl base = HttpUrl.parse(Prefs.getString("redirect_base"));
        Request request = chain.request();
        if (base == null) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    public static Call newCall(String url) {
        return newCall(new Request.Builder().url(url).build());
    }

    public static Call newCall(Request request) {
        return CLIENT.newCall(request);
    }

    public static Call get(String url) {
        return newCall(url);
    }

    /** A failed status is an IOException. */
    public static String string(String url) throws IOException {
        try (Response response = newCall(url).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }
}
