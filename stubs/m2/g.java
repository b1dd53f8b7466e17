// Stand-in for media3's RTSP play and describe responses: keeps what each is built with.
package m2;

import androidx.media3.exoplayer.rtsp.e_2;

public class g {
    public final k_2 timing;
    public final b8.t_2<?> trackTimings;
    public final e_2 headers;
    public final n_2 description;

    public g(k_2 timing, b8.t_2<?> trackTimings) {
        this.timing = timing;
        this.trackTimings = trackTimings;
        this.headers = null;
        this.description = null;
    }

    public g(e_2 headers, n_2 description) {
        this.timing = null;
        this.trackTimings = null;
        this.headers = headers;
        this.description = description;
    }
}
