// Stand-in for the QuickJS spider: its executor and JS runtime.
package com.lvdoui6.quickjs.crawler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Spider {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Runtime runtime = new Runtime();

    /** The JS runtime; records that it was destroyed. */
    public static class Runtime {
        public boolean destroyed;

        public void destroy() {
            destroyed = true;
        }
    }
}
