// Stand-in for the player engine's media source list: its event listener and the forwarding listener that reaches it.
package app.tasks;

public class y0_2 {
    public final EventListener h;

    public y0_2(EventListener h) {
        this.h = h;
    }

    public interface EventListener {
        void O(int windowIndex, p2.u_2.b_2 periodId);
    }

    public static class a_2 {
        public final y0_2 this$0;

        public a_2(y0_2 outer) {
            this.this$0 = outer;
        }
    }
}
