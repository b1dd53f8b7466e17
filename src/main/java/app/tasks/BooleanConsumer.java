/*
 * Listener event that hands the enabled flag fixed at construction to a player listener's
 * onSkipSilenceChanged when invoked.
 */
package app.tasks;

public final class BooleanConsumer implements util.ListenerSet.Event {
    public final boolean enabled;

    public BooleanConsumer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((media.PlayerApi.Listener) listener).onSkipSilenceChanged(this.enabled);
    }
}
