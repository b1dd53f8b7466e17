// Stand-in for media3's RtspMediaSource: only its playback exceptions (c_2, and d_2 for unsupported UDP transport).
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;

public final class RtspMediaSource {
    public static class c_2 extends IOException {
        public c_2(String message) {
            super(message);
        }

        public c_2(Throwable cause) {
            super(cause);
        }
    }

    public static final class d_2 extends c_2 {
        public d_2(String message) {
            super(message);
        }
    }
}
