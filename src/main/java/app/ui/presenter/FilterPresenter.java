package app.ui.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.f0_2;

import adapters.WordAdapter;
import app.bean.FilterGroup;
import app.click.ClickCallback;

/** Draws the values of one filter as a row; the selected one is marked, a click tells the listener. */
public class FilterPresenter extends f0_2 {
    public final String key;
    public ClickCallback listener;

    public FilterPresenter(String key) {
        this.key = key;
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent) {
        return new a_2(WordAdapter.text(parent).itemView);
    }

    @Override
    public void onBindViewHolder(a_2 viewHolder, Object item) {
        FilterGroup.Value value = (FilterGroup.Value) item;
        TextView text = (TextView) viewHolder.view;
        text.setText(value.getN());
        text.setActivated(value.selected);
        text.setOnClickListener(v -> listener.onFilterClick(key, value));
    }
}
