// Stand-in for the player engine's DRM session: keeps each request/response pair handed to it.
package g2;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final List<Object[]> responses = new ArrayList<>();

    public void M(Object request, Object response) {
        responses.add(new Object[]{request, response});
    }

    public static class a_2 {
        public final Object a;
        public final Object b;

        public a_2(Object request, Object response) {
            this.a = request;
            this.b = response;
        }
    }
}
