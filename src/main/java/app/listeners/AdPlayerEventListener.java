/*
 * Watches the ad player and stops the ad through the activity's stopAdPlayback when X reports
 * state 4 or when Q0 reports an error. Each state change is logged by name, using the log's own
 * mapping of 1 to 4 onto IDLE, BUFFERING, READY and ENDED. Every other override below has an empty
 * body, so those events have no effect on the ad.
 */
package app.listeners;

import android.util.Log;

import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import java.util.List;

public final class AdPlayerEventListener implements q1.e0_2.c_2 {
    public final VideoActivity activity;

    public AdPlayerEventListener(VideoActivity activity) {this.activity = activity;}

    //广告播放结束时停止并清理
    @Override
    public final void X(int playbackState) {
        // A code outside 1 to 4 is logged as UNKNOWN and nothing else happens; for example, 0
        // prints UNKNOWN and leaves the ad running.
        Log.d("AD_FLAG_LOG", "广告播放器状态: " +
            ((playbackState == 1) ? "IDLE" :
             (playbackState == 2) ? "BUFFERING" :
             (playbackState == 3) ? "READY" :
             (playbackState == 4) ? "ENDED" : "UNKNOWN"));
        // Only the ended state cleans up; buffering or ready leave the ad playing.
        if (playbackState == 4) {
            Log.d("AD_FLAG_LOG", "广告播放完毕，自动清理");
            activity.stopAdPlayback();
        }
    }

    @Override
    public final void Q0(q1.c0 error) {
        // A null error still stops the ad; only the logged text falls back to a placeholder
        // message.
        String errorMsg = (error != null) ? error.getMessage() : "未知错误";
        Log.e("AD_FLAG_LOG", "广告播放错误: " + errorMsg);
        activity.stopAdPlayback();
    }

    @Override public final void B0(int repeatMode) {}
    @Override public final void D0() {}
    @Override public final void H(q1.n0_2 mediaMetadata) {}
    @Override public final void J(q1.d_2 info) {}
    @Override public final void K(boolean shuffleModeEnabled) {}
    @Override public final void K0(q1.e0_2.d_2 oldPosition, q1.e0_2.d_2 newPosition, int reason) {}
    @Override public final void L(q1.e0_2.b_2 events) {}
    @Override public final void M0() {}
    @Override public final void O0(boolean playWhenReady, int reason) {}
    @Override public final void R(q1.n_2 audioAttributes) {}
    @Override public final void T(float volume) {}
    @Override public final void U(q1.u_2 mediaItem, int reason) {}
    @Override public final void Y(q1.m0_2 mediaMetadata) {}
    @Override public final void b1(q1.d0_2 videoSize) {}
    @Override public final void c1(int width, int height) {}
    @Override public final void h0(boolean enabled) {}
    @Override public final void i0(q1.w_2 cues) {}
    @Override public final void j(q1.y_2 metadata) {}
    @Override public final void l(boolean enabled) {}
    @Override public final void n(List cues) {}
    /**
     * q1 takes the same error type as Q0 but has an empty body, so only errors delivered through
     * Q0 stop the ad.
     */
    @Override public final void q1(q1.c0 error) {}
    @Override public final void s(q1.p0_2 tracks) {}
    @Override public final void s0(boolean playWhenReady, int reason) {}
    @Override public final void t0(q1.e0_2.a_2 commands) {}
    @Override public final void t1(boolean isPlaying) {}
    @Override public final void u0(int reason) {}
    @Override public final void x(s1.b_2 cueGroup) {}
    @Override public final void y0() {}
    @Override public final void z(int state) {}
}
