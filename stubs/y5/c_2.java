// Stand-in for Glide's CustomTarget: a target that is also told (i) when its resource is cleared.
package y5;

import android.graphics.drawable.Drawable;

public abstract class c_2<R> extends g<R> {
    public abstract void i(Drawable placeholder);
}
