// Stand-in for the player engine's media source interface and its period id (keeps the uid).
package p2;

public interface u_2 {
    class b_2 {
        public final Object a;

        public b_2(Object periodUid) {
            this.a = periodUid;
        }
    }
}
