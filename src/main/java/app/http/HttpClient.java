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

/** The app's one OkHttp client and the plain GET calls made with it. */
public final class HttpClient {
    private static OkHttpClient client;

    public static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).addInterceptor(HttpClient::redirect).build();
        return client;
    }

    /**
     * With the setting "redirect_base" set (a run or test on this machine), every request goes to that
     * address, keeping its path and query; fixed outside hosts in the code are reached no other way.
     */
    private static Response redirect(Interceptor.Chain chain) throws IOException {
        HttpUrl base = HttpUrl.parse(Prefs.getString("redirect_base"));
        Request request = chain.request();
        if (base == null) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    public static Call newCall(String url) {
        return client().newCall(new Request.Builder().url(url).build());
    }

    /** A GET call for the caller to enqueue or execute. */
    public static Call get(String url) {
        return newCall(url);
    }

    /** Fetches the body as text; a failed status is an IOException. */
    public static String string(String url) throws IOException {
        try (Response response = newCall(url).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }
}
