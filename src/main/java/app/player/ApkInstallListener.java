/*
 * Dialog click handler for an app item. It drops the "mk_"-prefixed entry for its key from the
 * owner's savedEntries, refreshes that item, and then launches the app described by the stored
 * PackageInfo through the owner.
 */
package app.player;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ApkInstallListener implements DialogInterface.OnClickListener {
    public final HomeFragment owner;
    public final String key;
    public final String name;
    public final PackageInfo packageInfo;
    public final PackageManager packageManager;

    public ApkInstallListener(HomeFragment owner, String key, String name, PackageInfo packageInfo, PackageManager packageManager) {
        this.owner = owner;
        this.key = key;
        this.name = name;
        this.packageInfo = packageInfo;
        this.packageManager = packageManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The removal and refresh run before launchApp, so refreshItem already sees the map
        // without this entry.
        this.owner.savedEntries.remove("mk_" + this.key);
        this.owner.refreshItem(this.key);
        this.owner.launchApp(this.name, this.packageInfo, this.packageManager);
    }
}
