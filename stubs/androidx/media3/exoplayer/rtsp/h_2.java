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

    /** "id;timeout=60" gives the id. */
    public static b_2 f(String sessionHeader) {
        // Keeps only the id; media3's parser also reads the timeout, which is dropped here.
        return new b_2(sessionHeader.split(";")[0].trim());
    }

    public static String g(Uri uri) {
        return uri.getUserInfo();
    }

    public static Uri i(Uri uri) {
        String info = uri.getEncodedUserInfo();
        return info == null ? uri : uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().substring(info.length() + 1)).build();
    }

    /** Scheme of a WWW-Authenticate header: 1 Basic, 2 Digest. */
    public static AuthInfo h(String header) throws q1.a0 {
        // Keeps only the scheme, without the realm, nonce or opaque values that media3's parser
        // reads from the header.
        if (header.startsWith("Digest")) return new AuthInfo(2);
        if (header.startsWith("Basic")) return new AuthInfo(1);
        throw q1.a0.c("Invalid WWW-Authenticate header " + header, null);
    }

    public static final class b_2 {
        public final String a;

        public b_2(String sessionId) {
            this.a = sessionId;
        }
    }

    public static final class AuthInfo {
        public final int a;

        public AuthInfo(int scheme) {
            this.a = scheme;
        }
    }
}
