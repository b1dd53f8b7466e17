package app.ui.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.f0_2;

import app.bean.FilterGroup;
import app.click.ClickCallback;
import app.utils.ScreenUtils;

/**
 * Draws the values of one filter as a row of chips; the selected one is marked. A click hands the
 * filter's key and the value to the listener.
 */
public class FilterPresenter extends f0_2 {
    public final String key;
    public ClickCallback listener;

    public FilterPresenter(String key) {
        this.key = key;
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        int padding = ScreenUtils.dp2px(8);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setFocusable(true);
        text.setClickable(true);
        return new a_2(text);
    }

    @Override
    public void onBindViewHolder(a_2 viewHolder, Object item) {
        FilterGroup.Value value = (FilterGroup.Value) item;
        TextView text = (TextView) viewHolder.view;
        text.setText(value.getN());
        text.setActivated(value.selected);
        text.setSelected(value.selected);
        text.setOnClickListener(v -> {
            if (listener != null) listener.onFilterClick(key, value);
        });
    }
}
