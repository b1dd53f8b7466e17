// Stand-in for Glide's request builder: fetches the URL over OkHttp (or reads a local file) on a background thread, decodes it, hands the drawable to the target on the main thread.
package com.bumptech.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches over OkHttp or reads a local file on three daemon threads, then posts the decoded
 * drawable or a failure to the main thread; unlike Glide, it caches nothing and into does not
 * cancel a view's earlier load.
 */
public final class RequestBuilder<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    public void s0(y5.g<T> target, RequestBuilder<T> session) {
        start(target);
    }

    public void into(ImageView view) {
        start(new y5.g<T>() {
            @Override
            public void a(Object resource) {
                view.setImageDrawable((Drawable) resource);
            }
        });
    }

    private void start(y5.g<T> target) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                byte[] bytes = fetch();
                if (bytes != null) bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception ignored) {
            }
            Drawable result = bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
            main.post(() -> {
                if (result != null) target.a(result);
                else target.e(null);
            });
        });
    }

    private byte[] fetch() throws Exception {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                return response.isSuccessful() ? response.body().bytes() : null;
            }
        }
        String path = url.startsWith("file://") ? url.substring(7) : url;
        return Files.readAllBytes(new File(path).toPath());
    }
}
