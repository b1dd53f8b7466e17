package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The home toolbar's site button: the current site's name and position. */
public class SiteBar extends TextView {
    private int position;

    public SiteBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPosition() {
        return position;
    }

    public void setSite(int position, String name) {
        this.position = position;
        setText(name);
    }
}
