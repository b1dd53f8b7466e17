// Stand-in for a library relay that fires its target from a posted task.
package app.relay;

public final class CallbackRelay {

    public final Target target;

    public CallbackRelay(Target target) {
        this.target = target;
    }

    public interface Target {
        void fire();
    }
}
