/*
 * Listener event carrying two ints fixed at construction, passed in order as the arguments of
 * onSurfaceSizeChanged on the player listener it is invoked with.
 */
package app.tasks;

public final class IntPairConsumer implements util.ListenerSet.Event {
    public final int first;
    public final int second;

    public IntPairConsumer(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        ((media.PlayerApi.Listener) listener).onSurfaceSizeChanged(this.first, this.second);
    }
}
