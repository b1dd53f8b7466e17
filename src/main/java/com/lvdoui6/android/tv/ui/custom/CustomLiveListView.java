/*
 * A ListView in single-choice mode that replaces its adapter on each setItems call and marks one
 * row as checked.
 */
package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/** A live list (groups or channels): one line per item, the current one checked. */
public class CustomLiveListView extends ListView {
    public CustomLiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    public void setItems(List<String> items, int current) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, items));
        // A current outside the list, such as -1, leaves no row checked and the scroll position
        // unchanged.
        if (current >= 0 && current < items.size()) {
            setItemChecked(current, true);
            setSelection(current);
        }
    }
}
