package b2;

import app.tasks.DispatchTask;

/** DispatchTask under the name TaskRunnable 20 posts it by: runs the same kind on the same owner and argument. */
public final class v_2 implements Runnable {
    private final DispatchTask task;

    public v_2(Object owner, Object arg, int kind) {
        task = new DispatchTask(owner, arg, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
