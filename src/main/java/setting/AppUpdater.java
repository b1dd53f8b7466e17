package setting;

import android.app.Activity;

import app.utils.ToastUtil;

/** The update check started by hand from the settings screen; the work is the Updater's. */
public final class AppUpdater {
    public static final class Holder {
        public static final AppUpdater INSTANCE = new AppUpdater();
    }

    private final Updater updater = Updater.Loader.INSTANCE;

    public void prepare() {
        updater.reset();
    }

    public void check(Activity activity) {
        ToastUtil.show("正在检查更新");
        updater.start(activity);
    }
}
