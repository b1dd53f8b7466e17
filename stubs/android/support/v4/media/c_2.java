// Stand-in for an R8 outlined helper: b(text) starts a StringBuilder with the text.
package android.support.v4.media;

public final class c_2 {
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
