// Stand-in for Glide's RequestListener: a(resource) on success, b() on failure (true when it handled the failure).
package x5;

public interface f_2<R> {
    void a(Object resource);

    boolean b();
}
