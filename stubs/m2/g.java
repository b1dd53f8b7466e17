// Stand-in for media3's RTSP play and describe responses: keeps what each is built with.
package m2;

import androidx.media3.exoplayer.rtsp.e_2;

import com.google.common.collect.ImmutableList;

public class g {
    public k_2 timing;
    public ImmutableList<?> trackTimings;
    public e_2 headers;
    public n_2 description;

    public g(k_2 timing, ImmutableList<?> trackTimings) {
        this.timing = timing;
        this.trackTimings = trackTimings;
    }

    public g(e_2 headers, n_2 description) {
        this.headers = headers;
        this.description = description;
    }
}
