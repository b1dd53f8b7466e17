// Stand-in for Glide's RequestManager: s/load start a request for a URL.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public final class e_2 {
    public RequestBuilder<Drawable> s(String url) {
        return new RequestBuilder<>(url);
    }

    public RequestBuilder<Drawable> load(String url) {
        return s(url);
    }
}
