/*
 * Shows list items as text rows built by WordAdapter.text, with the selected one activated, and
 * keeps a single selection. The constructor copies the references into its own list, but the
 * ListItem objects are shared, so the selected flags it sets are seen through the caller's objects
 * too.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.WordAdapter;
import app.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/** Rows of an item dialog; the selected row is marked, a click selects it and tells the listener. */
public class ItemAdapter extends RecyclerView.Adapter<WordAdapter.Holder> {

    public interface OnClickListener {
        void onItemClick(ListItem item);
    }

    public final List<ListItem> items = new ArrayList<>();
    private final OnClickListener listener;

    public ItemAdapter(OnClickListener listener, List<ListItem> items) {
        this.listener = listener;
        this.items.addAll(items);
    }

    @Override
    public WordAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return WordAdapter.text(parent);
    }

    @Override
    public void onBindViewHolder(WordAdapter.Holder holder, int position) {
        ListItem item = items.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(item.name);
        text.setActivated(item.selected);
        text.setOnClickListener(v -> {
            // Clears every other item and selects this one by identity, then redraws all rows so
            // the old mark goes before the listener runs.
            for (ListItem other : items) other.selected = other == item;
            notifyDataSetChanged();
            listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
