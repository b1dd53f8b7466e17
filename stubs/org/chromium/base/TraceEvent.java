// Stand-in for Chromium's trace event: b is the tracing switch; records its name, whether it was closed, and the last one made.
package org.chromium.base;

public class TraceEvent implements AutoCloseable {

    public static boolean b;
    public static TraceEvent last;
    public final String name;
    public boolean closed;

    public TraceEvent(String name) {
        this.name = name;
        last = this;
    }

    @Override
    public void close() {
        closed = true;
    }
}
