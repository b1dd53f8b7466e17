// Stand-in for androidx.lifecycle.Lifecycle: the owner's current state, with listeners told of each change.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Lifecycle {
    public static final int DESTROYED = 0;
    public static final int CREATED = 2;
    public static final int STARTED = 3;

    /**
     * Starts at CREATED and has no INITIALIZED or RESUMED state, unlike androidx's
     * Lifecycle.State.
     */
    private int state = CREATED;
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (this.state == state) return;
        this.state = state;
        for (Runnable listener : listeners) listener.run();
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
