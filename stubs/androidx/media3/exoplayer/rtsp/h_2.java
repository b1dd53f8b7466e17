// Stand-in for media3's RTSP message helpers: line patterns, method names and the small header parsers the client uses.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class h_2 {
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String h = "\r\n";
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    public static String j(int method) {
        return METHODS[method];
    }

    public static int d(String method) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) return i;
        }
        throw new IllegalArgumentException(method);
    }

    /** The methods of a Public header; none when the header is missing. */
    public static List<Integer> e(String publicHeader) {
        List<Integer> methods = new ArrayList<>();
        if (publicHeader != null) {
            for (String name : publicHeader.split(",\\s*")) methods.add(d(name.trim()));
        }
        return methods;
    }

    /** "id;timeout=60" gives id and the timeout in ms (60 s when absent). */
    public static b_2 f(String sessionHeader) {
        String[] parts = sessionHeader.split(";");
        long timeoutMs = 60_000;
        if (parts.length > 1 && parts[1].trim().startsWith("timeout=")) {
            timeoutMs = Long.parseLong(parts[1].trim().substring(8)) * 1000;
        }
        return new b_2(parts[0].trim(), timeoutMs);
    }

    public static UserInfo g(Uri uri) {
        String info = uri.getUserInfo();
        if (info == null) return null;
        int colon = info.indexOf(':');
        return colon < 0 ? new UserInfo(info, "") : new UserInfo(info.substring(0, colon), info.substring(colon + 1));
    }

    public static Uri i(Uri uri) {
        if (uri.getUserInfo() == null) return uri;
        String authority = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        return uri.buildUpon().encodedAuthority(authority).build();
    }

    /** Scheme of a WWW-Authenticate header: 1 Basic, 2 Digest. */
    public static AuthInfo h(String header) throws q1.a0 {
        if (header.startsWith("Digest")) return new AuthInfo(2, header);
        if (header.startsWith("Basic")) return new AuthInfo(1, header);
        throw q1.a0.c("Invalid WWW-Authenticate header " + header, null);
    }

    public static final class b_2 {
        public final String a;
        public final long timeoutMs;

        public b_2(String sessionId, long timeoutMs) {
            this.a = sessionId;
            this.timeoutMs = timeoutMs;
        }
    }

    public static final class UserInfo {
        public final String username;
        public final String password;

        public UserInfo(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    public static final class AuthInfo {
        public final int a;
        public final String header;

        public AuthInfo(int scheme, String header) {
            this.a = scheme;
            this.header = header;
        }
    }
}
