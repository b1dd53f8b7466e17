// Stand-in for leanback's VerticalGridView: a vertically scrolling grid of one or more columns.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class VerticalGridView extends BaseGridView {
    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
        setLayoutManager(new GridLayoutManager(context, 1));
    }

    public void setNumColumns(int columns) {
        setLayoutManager(new GridLayoutManager(getContext(), columns));
    }
}
