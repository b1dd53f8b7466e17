// Stand-in for an R8 leftover: t(x) is the null check that precedes an unreachable `throw null`.
package android.support.v4.media;

public final class a_2 {
    public static void t(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
