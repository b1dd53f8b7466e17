// Stand-in for Chromium's early tracing switch.
package org.chromium.base;

public final class EarlyTraceEvent {

    public static boolean enabled;

    public static boolean b() {
        return enabled;
    }
}
