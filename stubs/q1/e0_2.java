// Stand-in for the player engine's Player interface and its listener (callbacks the listeners implement).
package q1;

import java.util.List;

public interface e0_2 {
    class a_2 {
    }

    class b_2 {
    }

    class d_2 {
    }

    /**
     * Every callback here is abstract, so an implementer must define all of them; the engine's own
     * player listener gives each one an empty default body.
     */
    interface c_2 {
        void X(int playbackState);

        void Q0(c0 error);

        void q1(c0 error);

        void R(n_2 deviceInfo);

        void L(b_2 events);

        void J(q1.d_2 audioAttributes);

        void B0(int repeatMode);

        void M0();

        void x(s1.b_2 cueGroup);

        void t0(a_2 commands);

        void u0(int reason);

        void K(boolean shuffleModeEnabled);

        void h0(boolean isLoading);

        void U(u_2 mediaItem, int reason);

        void Y(m0_2 mediaMetadata);

        void H(n0_2 metadata);

        void b1(d0_2 playbackParameters);

        void s0(boolean playWhenReady, int reason);

        void O0(boolean playWhenReady, int state);

        void K0(d_2 oldPosition, d_2 newPosition, int reason);

        void D0();

        void z(int reason);

        void y0();

        void l(boolean skipSilence);

        void t1(boolean isPlaying);

        void c1(int width, int height);

        void j(y_2 timeline);

        void i0(w_2 tracks);

        void s(p0_2 videoSize);

        void T(float volume);

        void n(List cues);
    }
}
