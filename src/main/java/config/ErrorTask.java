package config;

import com.lvdouiqjj6.android.tv.R;

import app.utils.ToastUtil;
import callback.AppUtils;

/** Hands a load failure to a callback on the main thread: kind 2 is the wallpaper, others the config. */
public final class ErrorTask implements Runnable {
    public final AppUtils callback;
    public final Throwable error;
    public final int kind;

    public ErrorTask(AppUtils callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback == null) return;
        callback.onError(ToastUtil.errorMessage(kind == 2 ? R.string.error_wall_get : R.string.error_config_get, error));
    }
}
