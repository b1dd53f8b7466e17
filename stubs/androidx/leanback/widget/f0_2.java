// Stand-in for leanback's Presenter: makes a view holder for an item type and binds items to it.
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class f0_2 {
    public abstract a_2 onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(a_2 viewHolder, Object item);

    public void onUnbindViewHolder(a_2 viewHolder) {
    }

    /** Presenter.ViewHolder: the view an item is shown in. */
    public static class a_2 {
        public final View view;

        public a_2(View view) {
            this.view = view;
        }
    }
}
