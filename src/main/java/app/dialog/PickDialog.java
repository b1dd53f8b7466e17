package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.App;
import com.lvdouiqjj6.android.tv.R;

import java.util.List;

import app.backevent.TypedRunnable;
import prefs.Prefs;

/**
 * Picks one value of a long list; it opens scrolled to where the last pick was made (the stored
 * scroll position) and a pick stores its position again.
 */
public final class PickDialog {
    public final ItemDialog.Binding binding;
    public final Dialog dialog;

    public PickDialog(Activity activity, String title, List<String> values, Callback callback) {
        binding = new ItemDialog.Binding(LayoutInflater.from(activity).inflate(R.layout.dialog_item, null));
        binding.title.setText(title);
        dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setPadding(24, 16, 24, 16);
                view.setFocusable(true);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(values.get(position));
                holder.itemView.setOnClickListener(v -> {
                    Prefs.put("scroll_position", position);
                    dialog.dismiss();
                    callback.onPick(position, values.get(position));
                });
            }

            @Override
            public int getItemCount() {
                return values.size();
            }
        });
    }

    public void show() {
        dialog.show();
        App.post(new TypedRunnable(this, 19));
    }

    public interface Callback {
        void onPick(int position, String value);
    }
}
