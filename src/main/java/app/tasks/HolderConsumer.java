package app.tasks;

/**
 * Reads the holder's metadata when invoked, not when constructed.
 */
public final class HolderConsumer implements PlayerInternal.UpdateListener, util.ListenerSet.Event {
    public final VideoPlayer holder;

    public HolderConsumer(VideoPlayer holder) {
        this.holder = holder;
    }

    @Override
    public final void invoke(Object listener) {
        ((media.PlayerApi.Listener) listener).onMetadataChanged(holder.metadata);
    }
}
