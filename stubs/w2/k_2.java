// Stand-in for the player engine's video renderer event listener and its dispatcher.
package w2;

public interface k_2 {
    void q(Exception error);

    void r(b2.f_2 counters);

    void s(q1.p0_2 videoSize);

    class a_2 {
        public final k_2 b;

        public a_2(k_2 listener) {
            this.b = listener;
        }
    }
}
