// Stand-in for the TVCore live-stream engine; a() is its posted start, counted here.
package com.tvbus.engine;

public class TVCore {

    public int starts;

    public static void a(TVCore core) {
        core.starts++;
    }
}
