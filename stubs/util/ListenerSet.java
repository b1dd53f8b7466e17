// Stand-in for the player engine's listener set: keeps the listeners added to it.
package util;

import java.util.ArrayList;
import java.util.List;

public class ListenerSet {
    public final List<Object> listeners = new ArrayList<>();

    public void a(Object listener) {
        listeners.add(listener);
    }

    public interface Event {
        void invoke(Object listener);
    }
}
