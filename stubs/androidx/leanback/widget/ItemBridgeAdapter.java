// Stand-in for leanback's ItemBridgeAdapter: shows an ArrayObjectAdapter in a RecyclerView through each item's presenter.
package androidx.leanback.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemBridgeAdapter extends RecyclerView.Adapter<ItemBridgeAdapter.ViewHolder> {
    private final ArrayObjectAdapter adapter;
    private final List<f0_2> presenters = new ArrayList<>();

    public ItemBridgeAdapter(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
        // Bridges are never taken off this list, unlike leanback's ItemBridgeAdapter, which
        // unregisters its observer when its adapter is replaced or cleared.
        adapter.bridges.add(this);
    }

    @Override
    public int getItemCount() {
        return adapter.e();
    }

    @Override
    public int getItemViewType(int position) {
        f0_2 presenter = adapter.getPresenter(adapter.get(position));
        if (!presenters.contains(presenter)) presenters.add(presenter);
        return presenters.indexOf(presenter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        f0_2 presenter = presenters.get(viewType);
        return new ViewHolder(presenter, presenter.onCreateViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.presenter.onBindViewHolder(holder.holder, adapter.get(position));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.presenter.onUnbindViewHolder(holder.holder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final f0_2 presenter;
        public final f0_2.a_2 holder;

        ViewHolder(f0_2 presenter, f0_2.a_2 holder) {
            super(holder.view);
            this.presenter = presenter;
            this.holder = holder;
        }
    }
}
