package app.tasks;

/** A screen's delayed task while it waits for the plan list; the package reply cancels it. */
public final class PendingTasks {
    public static Runnable LIVE = () -> {};
    public static Runnable VIDEO = () -> {};
}
