package config;

import callback.AppUtils;

/** Tells a callback on the main thread that a load ended well: kind 3 onSuccess(), others onComplete(). */
public final class SuccessTask implements Runnable {
    public final AppUtils callback;
    public final int kind;

    public SuccessTask(AppUtils callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback == null) return;
        if (kind == 3) callback.onSuccess();
        else callback.onComplete();
    }
}
