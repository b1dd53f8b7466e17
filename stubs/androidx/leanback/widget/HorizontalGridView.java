// Stand-in for leanback's HorizontalGridView: a horizontally scrolling row of items.
package androidx.leanback.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class HorizontalGridView extends BaseGridView {
    public HorizontalGridView(Context context) {
        super(context, null);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }
}
