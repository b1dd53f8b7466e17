// Stand-in for Chromium's task runner: traits a, trace name b, lock d, queue g (null once shut down).
package org.chromium.base.task;

import java.util.LinkedList;

public class TaskRunnerImpl {

    public final Traits a;
    public final String b;
    public final Object d = new Object();
    public LinkedList<Runnable> g = new LinkedList<>();

    public TaskRunnerImpl(Traits traits, String traceName) {
        this.a = traits;
        this.b = traceName;
    }

    /** The task traits: b is the priority. */
    public static class Traits {
        public final int b;

        public Traits(int priority) {
            this.b = priority;
        }
    }
}
