package config;

import com.lvdouiqjj6.android.tv.R;

import app.utils.ToastUtil;
import callback.AppUtils;

/** A load failure for the callback: kind 2 the wallpaper, others the config. */
public record ErrorTask(AppUtils callback, Throwable error, int kind) implements Runnable {
    @Override
    public void run() {
        if (callback != null) callback.onError(ToastUtil.errorMessage(kind == 2 ? R.string.error_wall_get : R.string.error_config_get, error));
    }
}
