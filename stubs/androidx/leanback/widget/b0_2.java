// Stand-in for leanback's OnChildViewHolderSelectedListener: told when a grid's selected child changes.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b0_2 {
    public void a(RecyclerView parent, RecyclerView.ViewHolder child, int position) {
    }
}
