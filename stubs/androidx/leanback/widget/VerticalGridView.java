// Stand-in for leanback's VerticalGridView: a vertically scrolling column of items.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalGridView extends BaseGridView {
    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
