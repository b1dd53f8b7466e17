/*
 * Wraps an ItemDialog whose rows are the given values, each starting unselected. The pick listener
 * stores the picked index under "scroll_position" and then hands the index and text to the
 * Callback. binding and dialog are the ItemDialog's own, so show() opens that same dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import app.backevent.TypedRunnable;
import app.model.ListItem;
import prefs.Prefs;

/** An item dialog of values that opens scrolled to the last pick (the stored scroll position); a pick stores it again. */
public final class PickDialog {
    public final ItemDialog.Binding binding;
    public final Dialog dialog;

    public PickDialog(Activity activity, String title, List<String> values, Callback callback) {
        List<ListItem> items = new ArrayList<>();
        for (String value : values) items.add(new ListItem(value, false));
        ItemDialog itemDialog = new ItemDialog(activity, title, items, item -> {
            // indexOf falls back to identity because ListItem has no equals, so duplicate values
            // still yield the picked row's own index.
            Prefs.put("scroll_position", items.indexOf(item));
            callback.onPick(items.indexOf(item), item.name);
        });
        binding = itemDialog.binding;
        dialog = itemDialog.dialog;
    }

    public void show() {
        dialog.show();
        // TypedRunnable kind 19 runs on a later turn of the main thread, after the dialog is
        // shown.
        App.post(new TypedRunnable(this, 19));
    }

    public interface Callback {
        void onPick(int position, String value);
    }
}
