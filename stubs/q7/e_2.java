// Stand-in for Kotlin's Intrinsics null checks: a null value throws a NullPointerException naming the parameter.
package q7;

public final class e_2 {
    public static void h0(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void g0(Object value, String name) {
        h0(name, value);
    }
}
