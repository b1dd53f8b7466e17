// Stand-in for Guava's RegularImmutableList; e is the empty list.
package b8;

public final class l0_2<E> extends t_2<E> {
    @SuppressWarnings("rawtypes")
    public static final l0_2 e = new l0_2<>();

    private l0_2() {
        super(new Object[0]);
    }
}
