// Stand-in for the key-value store's null check, which R8 merged under this name: a null value throws a NullPointerException naming the parameter.
package q7;

public final class e_2 {
    public static void h0(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
