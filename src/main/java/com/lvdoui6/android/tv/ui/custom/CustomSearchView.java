/*
 * An EditText used as the search box, adding nothing beyond the layout-inflation constructor.
 */
package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The search box. */
public class CustomSearchView extends EditText {

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
