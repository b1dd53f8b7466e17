// Stand-in for the player engine's audio renderer event listener and its dispatcher.
package d2;

public interface h_2 {
    void t(b2.f_2 counters);

    void d(String decoderName);

    class a_2 {
        public final h_2 b;

        public a_2(h_2 listener) {
            this.b = listener;
        }
    }
}
