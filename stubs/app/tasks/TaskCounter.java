// Stand-in for an R8-merged counter that an unreachable branch of TypedRunnable reads.
package app.tasks;

public final class TaskCounter {

    public static int count;
}
