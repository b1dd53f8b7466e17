/*
 * Inflates the item layout into a plain Dialog once. Each show() reads the current history for
 * type, sets the title and puts a new adapter on the list. Each row shows an entry's address;
 * clicking it closes the dialog and passes that entry to SettingActivity.setConfig.
 */
package dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SettingActivity;
import com.lvdouiqjj6.android.tv.R;

import java.util.List;

import app.dialog.ItemDialog;
import app.backevent.TypedRunnable;
import bean.ConfigEntry;

/** The config addresses used before for its type, in a list; choosing one puts it in use. */
public final class ListDialog {
    public final SettingActivity activity;
    public final ItemDialog.Binding binding;
    public final Dialog dialog;
    /**
     * Index into SettingActivity.TYPES and the history kind; it must be set before show().
     */
    public int type;

    public ListDialog(SettingActivity activity) {
        this.activity = activity;
        this.binding = new ItemDialog.Binding(LayoutInflater.from(activity).inflate(R.layout.dialog_item, null));
        this.dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
    }

    public void show() {
        // The list is read once per show() and captured by the adapter, so entries added while the
        // dialog is open do not appear until the next show().
        List<ConfigEntry> entries = SettingActivity.history(type);
        binding.title.setText(SettingActivity.TYPES[type] + "历史");
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // Padding is in pixels. Rows are made focusable so D-pad focus can land on them.
                view.setPadding(24, 16, 24, 16);
                view.setFocusable(true);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ConfigEntry entry = entries.get(position);
                ((TextView) holder.itemView).setText(entry.getUrl());
                holder.itemView.setOnClickListener(v -> {
                    dialog.dismiss();
                    activity.setConfig(entry);
                });
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
        dialog.show();
        // Starts at the newest entry.
        App.post(new TypedRunnable(this, 20));
    }
}
