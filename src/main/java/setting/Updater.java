package setting;

import android.app.Activity;
import android.net.Uri;

import com.lvdoui6.android.tv.App;

import java.io.File;

import account.AdmApi;
import app.tasks2.TaskRunnable;

/** The app's update check (TaskRunnable kind 16) and what the last answer said. */
public final class Updater {
    public static final class Loader {
        public static final Updater INSTANCE = new Updater();
    }

    /** 1 when the offered update may not be skipped. */
    public int enforce;
    public String downloadUrl;

    /** Forgets the last answer, so a new check starts from nothing. */
    public void reset() {
        enforce = 0;
        downloadUrl = null;
    }

    /** Checks in the background; an update found is offered on the activity. */
    public void start(Activity activity) {
        App.execute(new TaskRunnable(this, activity, 16));
    }

    /** The check address on the app's server (the one base every server address is built on). */
    public String getCheckUrl() {
        return AdmApi.url("api/version/check?version=" + Uri.encode(version()));
    }

    public File getFile() {
        return new File(App.instance.getExternalCacheDir() != null ? App.instance.getExternalCacheDir() : App.instance.getCacheDir(), "update.apk");
    }

    /** The installed app's version name. */
    public static String version() {
        try {
            String name = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
