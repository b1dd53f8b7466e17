/*
 * Builds a Dialog around the dialog_item layout. Binding looks up the title and list views, and
 * the list gets a vertical LinearLayoutManager plus an ItemAdapter that reports clicks back to
 * this object. onItemClick dismisses first and then forwards the item, so the caller's listener
 * runs with the dialog already closed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.custom.CustomRecyclerView;
import com.lvdouiqjj6.android.tv.R;

import java.util.List;

import app.adapter.ItemAdapter;
import app.backevent.TypedRunnable;
import app.model.ListItem;

/** A titled list of items with one selected; choosing an item closes the dialog and reports it. */
public final class ItemDialog implements ItemAdapter.OnClickListener {
    public final Binding binding;
    public final ItemAdapter adapter;
    public final Dialog dialog;
    private final ItemAdapter.OnClickListener listener;

    public ItemDialog(Activity activity, String title, List<ListItem> items, ItemAdapter.OnClickListener listener) {
        this.listener = listener;
        // Inflated with a null parent because the Dialog becomes the container in setContentView.
        binding = new Binding(LayoutInflater.from(activity).inflate(R.layout.dialog_item, null));
        binding.title.setText(title);
        // The adapter gets this object, not the caller's listener, so every click passes through
        // onItemClick and closes the dialog.
        adapter = new ItemAdapter(this, items);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.list.setAdapter(adapter);
        dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
    }

    public void show() {
        dialog.show();
        // TypedRunnable kind 21 is posted after show(), so it runs on a later turn of the main
        // thread, once the dialog is up.
        App.post(new TypedRunnable(this, 21));
    }

    @Override
    public void onItemClick(ListItem item) {
        dialog.dismiss();
        listener.onItemClick(item);
    }

    public static final class Binding {
        public final View root;
        public final TextView title;
        public final CustomRecyclerView list;

        public Binding(View root) {
            this.root = root;
            title = root.findViewById(R.id.title);
            list = root.findViewById(R.id.list);
        }
    }
}
