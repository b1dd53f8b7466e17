// Stand-in for a reactive emitter: keeps the values emitted through it.
package kb;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<Object> values = new ArrayList<>();

    public void b(Object value) {
        values.add(value);
    }
}
