// Stand-in for the spider host that runs spider calls on its executor.
package spider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpiderRunner {

    public final ExecutorService executor = Executors.newCachedThreadPool();
}
