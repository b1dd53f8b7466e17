package failure;

import app.utils.ToastUtil;

/** Posted when the plan request fails: hides the progress. */
public final class FailureTask implements Runnable {
    public static final FailureTask INSTANCE = new FailureTask();

    @Override
    public void run() {
        ToastUtil.dismiss();
    }
}
