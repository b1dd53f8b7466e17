package app.tasks;

/**
 * Runnables a screen posts with a delay while it waits for the plan list; the package reply
 * cancels them. A screen sets its own before posting it.
 */
public final class PendingTasks {
    public static Runnable LIVE = () -> {};
    public static Runnable VIDEO = () -> {};
}
