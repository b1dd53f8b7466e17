// Stand-in for media3's RTSP message channel: interleaved listeners by channel, and every message sent.
package androidx.media3.exoplayer.rtsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g {
    public final Map<Integer, a_2> c = new HashMap<>();
    public final List<List<String>> sent = new ArrayList<>();

    public void g(List<String> lines) {
        sent.add(lines);
    }

    public interface a_2 {
    }
}
