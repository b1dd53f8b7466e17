/*
 * Shared base for the settings' single-choice dialogs. A subclass supplies the title, the rows and
 * what a pick does. This class fills the adapter, builds the AlertDialog with the adapter's
 * checked row, and on a click records the row, closes the dialog and then calls onChoose.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import java.util.List;

/** A titled single-choice list over the platform's AlertDialog; adapter.selected is the checked row (-1 none). */
public abstract class ChoiceDialog implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Adapter adapter;
    public AlertDialog dialog;

    ChoiceDialog(Activity activity) {
        this.activity = activity;
        this.adapter = new Adapter(activity);
    }

    abstract String title();

    /** The rows, read when the dialog is built. */
    abstract List<String> items();

    abstract void onChoose(int which);

    /**
     * Rows are read from items() only here, and show() calls this only while no dialog exists, so
     * a reused instance keeps its first rows unless create() is called again.
     */
    public void create() {
        adapter.clear();
        adapter.addAll(items());
        dialog = new AlertDialog.Builder(activity).setTitle(title()).setSingleChoiceItems(adapter, adapter.selected, this).create();
    }

    public void show() {
        if (dialog == null) create();
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        adapter.selected = which;
        d.dismiss();
        onChoose(which);
    }

    public static final class Adapter extends ArrayAdapter<String> {
        public int selected = -1;

        Adapter(Context context) {
            super(context, android.R.layout.simple_list_item_single_choice);
        }
    }
}
