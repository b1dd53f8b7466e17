// Stand-in for the player engine's media source list: the analytics listener its forwarding listener reports to.
package app.tasks;

public class SourceList {
    public final Analytics analytics;

    public SourceList(Analytics analytics) {
        this.analytics = analytics;
    }

    public interface Analytics extends sources.SourceEvents, drm.DrmEvents {
    }

    public static class ForwardingListener {
        public final SourceList outer;

        public ForwardingListener(SourceList outer) {
            this.outer = outer;
        }
    }
}
