// Stand-in for media3's RTP data channel: the channel id and interleaved listener it is built with.
package androidx.media3.exoplayer.rtsp;

public class a_2 {
    private final int channelId;
    private final g.a_2 interleavedListener;

    public a_2(int channelId, g.a_2 interleavedListener) {
        this.channelId = channelId;
        this.interleavedListener = interleavedListener;
    }

    public int a() {
        return channelId;
    }

    public g.a_2 i() {
        return interleavedListener;
    }
}
