/*
 * Shows a list of strings as focusable text rows in a RecyclerView and reports the clicked string.
 * setItems() replaces the whole list and redraws everything. The static text() row builder and
 * Holder are shared with ItemAdapter, which draws its rows the same way.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/** A list of words (hot words, suggestions, sites); a click hands the word to the listener. */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.Holder> {

    public interface OnClickListener {
        void onItemClick(String word);
    }

    /**
     * Public and mutable: KeywordAdapter aliases and fills this same list, and changes made to it
     * directly send none of the notifications that setItems() sends.
     */
    public final List<String> items = new ArrayList<>();
    private final OnClickListener listener;

    public WordAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> words) {
        items.clear();
        items.addAll(words);
        notifyDataSetChanged();
    }

    /** A focusable text row, as every word list draws one. */
    public static Holder text(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // 6 dp converted to pixels for the screen's density, used on all four sides.
        int padding = ScreenUtils.dp2px(6);
        text.setPadding(padding, padding, padding, padding);
        text.setFocusable(true);
        return new Holder(text);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return text(parent);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String word = items.get(position);
        ((TextView) holder.itemView).setText(word);
        // The word is captured when the row is bound, so a click reports what the row showed at
        // its last bind.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(word));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
