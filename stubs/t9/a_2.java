// Stand-in for OkGo's StringCallback: j gets a successful response's body as text, d gets a failed request.
package t9;

public abstract class a_2 {
    public abstract void j(x9.d_2<String> response);

    public void d(x9.d_2<String> response) {
    }
}
