// Stand-in for Glide's base target: a(resource) when the image is ready, e(error drawable) when loading failed.
package y5;

import android.graphics.drawable.Drawable;

public abstract class g<R> {
    public abstract void a(Object resource);

    public void e(Drawable errorDrawable) {
    }
}
