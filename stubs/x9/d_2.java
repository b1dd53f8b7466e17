// Stand-in for OkGo's Response: the converted body (a), the failure (b) and the raw OkHttp response (d).
package x9;

public final class d_2<T> {
    public T a;
    public Throwable b;
    public okhttp3.Response d;
}
