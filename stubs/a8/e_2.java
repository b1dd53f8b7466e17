// Stand-in for Guava's Joiner: d(separator).b(parts) joins the parts' text with the separator.
package a8;

import java.util.StringJoiner;

public final class e_2 {
    private final String separator;

    private e_2(String separator) {
        this.separator = separator;
    }

    public static e_2 d(String separator) {
        return new e_2(separator);
    }

    public String b(Iterable<?> parts) {
        StringJoiner joiner = new StringJoiner(separator);
        for (Object part : parts) joiner.add(String.valueOf(part));
        return joiner.toString();
    }
}
