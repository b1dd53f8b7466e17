// Stand-in for the player engine's progressive media period: default headers and a count of preparation checks.
package app.media;

import java.util.Collections;
import java.util.Map;

public class StreamPeriod {
    public static final Map<String, String> defaultHeaders = Collections.singletonMap("Icy-MetaData", "1");

    public int prepareChecks;

    public void checkPrepared() {
        prepareChecks++;
    }
}
