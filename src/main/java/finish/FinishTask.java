package finish;

import app.utils.ToastUtil;

/** Posted when the plan request has answered or failed: hides the progress. */
public final class FinishTask implements Runnable {
    public static final FinishTask INSTANCE = new FinishTask();

    @Override
    public void run() {
        ToastUtil.dismiss();
    }
}
