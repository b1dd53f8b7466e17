package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The voice button next to the search box. */
public class CustomMic extends ImageView {

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
