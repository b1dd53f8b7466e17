// Stand-in for the database library's multi-instance invalidation client: tracker b, observer e.
package androidx.room;

public class d_2 {

    /** The tracker; static, since callers also read it as the type name d_2.b. */
    public static c_2 b;
    public c_2.c_3 e;

    /** Observers that stand for another process. */
    public abstract static class a extends c_2.c_3 {
    }
}
