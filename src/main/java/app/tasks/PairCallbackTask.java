/*
 * Deferred analytics report of DRM keys for the window index and period id held in a Pair: kind 0
 * reports them loaded, any other kind restored.
 */
package app.tasks;

import android.util.Pair;

public final class PairCallbackTask implements Runnable {
    public final SourceList.ForwardingListener owner;
    public final Pair args;
    /**
     * The Pair's first element is unboxed, so it must be a non-null Integer.
     */
    public final int kind;

    public PairCallbackTask(SourceList.ForwardingListener owner, Pair args, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                owner.outer.analytics.onDrmKeysLoaded((Integer) this.args.first, (sources.MediaSource.PeriodId) this.args.second);
                break;
            }
            default: {
                owner.outer.analytics.onDrmKeysRestored((Integer) this.args.first, (sources.MediaSource.PeriodId) this.args.second);
                break;
            }
        }
    }
}
