// Stand-in for the player engine's holder of a callback target (the RTSP loadable's listener).
package app.tasks;

public class CallbackRef {
    public final Object target;

    public CallbackRef(Object target) {
        this.target = target;
    }
}
