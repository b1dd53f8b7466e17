// Stand-in for media3's RTSP headers: a multimap of header lines by name as sent.
package androidx.media3.exoplayer.rtsp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

public class e_2 {
    public final ImmutableListMultimap<String, String> a;

    public e_2(a_2 builder) {
        this.a = builder.headers.build();
    }

    public static String a(String name) {
        // Returns the name unchanged, so lookups are case-sensitive, unlike media3's headers,
        // which map any casing to the standard name.
        return name;
    }

    public String b(String name) {
        ImmutableList<String> values = a.get(a(name));
        return values.isEmpty() ? null : values.get(0);
    }

    public static class a_2 {
        final ImmutableListMultimap.Builder<String, String> headers = ImmutableListMultimap.builder();

        public a_2() {
        }

        public a_2(String userAgent, String sessionId, int cseq) {
            if (userAgent != null) add("User-Agent", userAgent);
            add("CSeq", String.valueOf(cseq));
            if (sessionId != null) add("Session", sessionId);
        }

        public a_2 add(String name, String value) {
            headers.put(a(name.trim()), value.trim());
            return this;
        }

        public a_2 b(List<String> lines) {
            for (String line : lines) {
                int colon = line.indexOf(':');
                if (colon > 0) add(line.substring(0, colon), line.substring(colon + 1));
            }
            return this;
        }
    }
}
