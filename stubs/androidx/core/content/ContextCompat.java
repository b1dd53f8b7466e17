// Stand-in for androidx.core's ContextCompat: resource lookups through the platform Context.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
