// Stand-in for media3's RTSP track timing: splits an RTP-Info value into its entries; an entry without url= is malformed.
package m2;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public static ImmutableList<String> a(String rtpInfo, Uri sessionUri) throws q1.a0 {
        List<String> entries = new ArrayList<>();
        for (String entry : rtpInfo.split(",")) {
            if (!entry.contains("url=")) throw q1.a0.c("Invalid RTP-Info " + rtpInfo, null);
            entries.add(entry.trim());
        }
        return ImmutableList.copyOf(entries);
    }
}
