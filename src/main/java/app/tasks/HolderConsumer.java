package app.tasks;

/**
 * Reads the player's metadata when invoked, not when constructed.
 */
public final class HolderConsumer implements PlayerInternal.UpdateListener, util.ListenerSet.Event {
    public final VideoPlayer player;

    public HolderConsumer(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void invoke(Object listener) {
        ((media.PlayerApi.Listener) listener).onMetadataChanged(player.metadata);
    }
}
