// Stand-in for Chromium's trace event: b is the tracing switch; records its name and whether it was closed.
package org.chromium.base;

public class TraceEvent implements AutoCloseable {

    public static boolean b;
    public final String name;
    public boolean closed;

    public TraceEvent(String name) {
        this.name = name;
    }

    @Override
    public void close() {
        closed = true;
    }
}
