/*
 * Dialog list handler that binds an app to a URL. The clicked index picks an entry from apps, and
 * that app's package is looked up and saved through the owner as the app for url.
 */
package app.player;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public final class AppPickListener implements DialogInterface.OnClickListener {
    public final HomeFragment owner;
    public final List apps;
    public final PackageManager packageManager;
    public final String url;

    public AppPickListener(HomeFragment owner, List apps, PackageManager packageManager, String url) {
        this.owner = owner;
        this.apps = apps;
        this.packageManager = packageManager;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is used directly as an index into apps, so apps must hold HomeFragment.AppInfo
        // objects in the same order as the dialog rows, or the cast or get throws.
        ApplicationInfo applicationInfo = ((HomeFragment.AppInfo) this.apps.get(which)).applicationInfo;
        try {
            this.owner.saveAppBinding(this.url, this.packageManager.getPackageInfo(applicationInfo.packageName, 0), this.packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is no longer installed, getPackageInfo throws NameNotFoundException;
            // the trace is printed and no binding is saved.
            e.printStackTrace();
        }
    }
}
