// Stand-in for the player engine's internal player: keeps the messages delivered to it and throws a failure a caller set.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class h0_2 {
    public final List<a1_2> delivered = new ArrayList<>();
    public b2.l_2 failure;

    public void d(a1_2 message) throws b2.l_2 {
        delivered.add(message);
        if (failure != null) {
            throw failure;
        }
    }
}
