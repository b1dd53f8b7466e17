// Stand-in for the player engine's Player interface and its listener (all callbacks default to nothing).
package q1;

import java.util.List;

public interface e0_2 {
    class a_2 {
    }

    class b_2 {
    }

    class d_2 {
    }

    interface c_2 {
        default void X(int playbackState) {}

        default void Q0(c0 error) {}

        default void q1(c0 error) {}

        default void R(n_2 deviceInfo) {}

        default void L(b_2 events) {}

        default void J(q1.d_2 audioAttributes) {}

        default void B0(int repeatMode) {}

        default void M0() {}

        default void x(s1.b_2 cueGroup) {}

        default void t0(a_2 commands) {}

        default void u0(int reason) {}

        default void K(boolean shuffleModeEnabled) {}

        default void h0(boolean isLoading) {}

        default void U(u_2 mediaItem, int reason) {}

        default void Y(m0_2 mediaMetadata) {}

        default void H(n0_2 metadata) {}

        default void b1(d0_2 playbackParameters) {}

        default void s0(boolean playWhenReady, int reason) {}

        default void O0(boolean playWhenReady, int state) {}

        default void K0(d_2 oldPosition, d_2 newPosition, int reason) {}

        default void D0() {}

        default void z(int reason) {}

        default void y0() {}

        default void l(boolean skipSilence) {}

        default void t1(boolean isPlaying) {}

        default void c1(int width, int height) {}

        default void j(y_2 timeline) {}

        default void i0(w_2 tracks) {}

        default void s(p0_2 videoSize) {}

        default void T(float volume) {}

        default void n(List cues) {}
    }
}
