// Stand-in for the database library's query interceptor: holds the query callback it notifies.
package h4;

public class g {
    public final Callback a;

    public g(Callback callback) {
        this.a = callback;
    }

    public interface Callback {
        void a();
    }
}
