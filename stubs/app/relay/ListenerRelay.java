// Stand-in for a library relay that fires its listener from a posted task.
package app.relay;

public final class ListenerRelay {

    public final CallbackRelay.Target target;

    public ListenerRelay(CallbackRelay.Target target) {
        this.target = target;
    }
}
