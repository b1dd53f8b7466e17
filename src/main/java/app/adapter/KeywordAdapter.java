package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, most recent first. A click searches the word again, a long press removes it.
 * g, a.d, h and b are the change notifications and the count under the names its callers use.
 */
public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.Holder> {

    public interface OnClickListener {
        void onItemClick(String word);

        void onItemDelete(String word);
    }

    public final List<String> mItems = new ArrayList<>();
    public final OnClickListener mListener;
    public final Observable a = new Observable();

    public KeywordAdapter(OnClickListener listener, List<String> items) {
        this.mListener = listener;
        this.mItems.addAll(items);
    }

    /** notifyItemRangeChanged. */
    public void g(int start, int count) {
        notifyItemRangeChanged(start, count);
    }

    /** notifyItemRemoved. */
    public void h(int position) {
        notifyItemRangeRemoved(position, 1);
    }

    /** getItemCount. */
    public int b() {
        return getItemCount();
    }

    /** The adapter's change notifier: d = notifyItemRangeInserted. */
    public final class Observable {
        public void d(int start, int count) {
            notifyItemRangeInserted(start, count);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int padding = ScreenUtils.dp2px(6);
        text.setPadding(padding, padding, padding, padding);
        text.setFocusable(true);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String word = mItems.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(word);
        text.setOnClickListener(v -> mListener.onItemClick(word));
        text.setOnLongClickListener(v -> {
            mListener.onItemDelete(word);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
