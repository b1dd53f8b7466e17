// Stand-in for Glide's RequestManager (s/load start a request for a URL) plus Kotlin's File.writeBytes (D0), which R8 merged under this name.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class e_2 {
    public RequestBuilder<Drawable> s(String url) {
        return new RequestBuilder<>(url);
    }

    public RequestBuilder<Drawable> load(String url) {
        return s(url);
    }

    public static void D0(File file, byte[] bytes) throws IOException {
        Files.write(file.toPath(), bytes);
    }
}
