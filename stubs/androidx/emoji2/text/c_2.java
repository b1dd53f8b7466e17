// Stand-in for the emoji library's config holder; h_2 is its metadata-loaded callback.
package androidx.emoji2.text;

public class c_2 {

    public interface h_2 {
        void a(Throwable failure);

        void b(androidx.emoji2.text.h_2 repo);
    }
}
