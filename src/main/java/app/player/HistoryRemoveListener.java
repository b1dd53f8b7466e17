/*
 * Dialog click handler that deletes a saved history entry by key. It also drops the entry's
 * package mapping when it has one, then persists the entries and refreshes the item named by name.
 */
package app.player;

import android.content.DialogInterface;
import android.text.TextUtils;

public final class HistoryRemoveListener implements DialogInterface.OnClickListener {
    public final HomeFragment owner;
    public final String key;
    public final String name;

    public HistoryRemoveListener(HomeFragment owner, String key, String name) {
        this.owner = owner;
        this.key = key;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The entry is read before it is removed because its packageName is needed to clear
        // packageEntries; a null entry or empty packageName leaves packageEntries unchanged.
        HomeFragment.AppEntry entry = this.owner.savedEntries.get(this.key);
        if (entry != null && !TextUtils.isEmpty(entry.packageName)) {
            this.owner.packageEntries.remove(entry.packageName);
        }
        this.owner.savedEntries.remove(this.key);
        this.owner.saveEntries();
        this.owner.refreshItem(this.name);
    }
}
