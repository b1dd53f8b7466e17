package app.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/** Loads a cover or ad picture by address and hands the drawable (or the failure) to the target. */
public final class CoverLoader {
    private CoverLoader() {
    }

    public static void load(String url, y5.c_2<Drawable> target) {
        RequestBuilder<Drawable> request = new com.bumptech.glide.e_2().s(url == null ? "" : url.trim());
        request.s0(target, request);
    }
}
