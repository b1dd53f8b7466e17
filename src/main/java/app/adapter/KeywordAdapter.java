package app.adapter;

import adapters.WordAdapter;

import java.util.List;

/**
 * The search history, most recent first; a click searches the word again. g, a.d, h and b are the
 * change notifications and the count under the names its callers use.
 */
public class KeywordAdapter extends WordAdapter {

    public interface OnClickListener extends WordAdapter.OnClickListener {
    }

    public final List<String> mItems = items;
    public final OnClickListener mListener;
    public final Observable a = new Observable();

    public KeywordAdapter(OnClickListener listener, List<String> words) {
        super(listener);
        mListener = listener;
        items.addAll(words);
    }

    public void g(int start, int count) {
        notifyItemRangeChanged(start, count);
    }

    public void h(int position) {
        notifyItemRangeRemoved(position, 1);
    }

    public int b() {
        return getItemCount();
    }

    public final class Observable {
        public void d(int start, int count) {
            notifyItemRangeInserted(start, count);
        }
    }
}
