// Stand-in for media3's RTP data loadable: holds the callback reference of its load info listener.
package androidx.media3.exoplayer.rtsp;

public class b_2 {
    public final Object c;

    public b_2(Object callbackRef) {
        this.c = callbackRef;
    }
}
