/*
 * Handles two kinds of click picked by kind, with target and arg cast to what that kind needs: a
 * RestoreDialog for 15, or a VideoListFragment and its ArrayObjectAdapter for 9. onClick acts only
 * for kind 15, and onFilterClick acts only for kind 9.
 */
package app.click;

import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;

import app.bean.FilterGroup;
import app.dialog.RestoreDialog;
import app.player.VideoListFragment;

/** Kind 9: a filter value picked reloads the first page; 15: the restore dialog's cancel closes it. */
public final class ClickCallback implements View.OnClickListener {
    public final Object target;
    public final Object arg;
    public final int kind;

    public ClickCallback(Object target, int kind) {
        this(target, null, kind);
    }

    public ClickCallback(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 15) ((RestoreDialog) target).dialog.dismiss();
    }

    public void onFilterClick(String key, FilterGroup.Value value) {
        if (kind != 9) return;
        VideoListFragment fragment = (VideoListFragment) target;
        ArrayObjectAdapter adapter = (ArrayObjectAdapter) arg;
        for (FilterGroup filter : fragment.filters) {
            // Groups with another key keep their selection.
            if (filter.getKey().equals(key)) filter.setValue(value.getV());
        }
        adapter.j(0, adapter.e());
        // An empty value drops the key from the request parameters; any other value replaces the
        // key's previous value.
        if (value.getV().isEmpty()) fragment.extendParams.remove(key);
        else fragment.extendParams.put(key, value.getV());
        fragment.reloadFirstPage();
    }
}
