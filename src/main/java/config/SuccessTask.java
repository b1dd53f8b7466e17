package config;

import callback.AppUtils;

/** A load that ended well: kind 3 onSuccess(), others onComplete(). */
public record SuccessTask(AppUtils callback, int kind) implements Runnable {
    @Override
    public void run() {
        if (callback == null) return;
        if (kind == 3) callback.onSuccess();
        else callback.onComplete();
    }
}
