/*
 * A RecyclerView that lays out its items in one left-to-right row, using a horizontal,
 * non-reversed LinearLayoutManager set in its constructor.
 */
package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal list (tabs, dialog lists) scrolled by position. */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }
}
