/*
 * Deferred analytics report of load data for the window index and period id in a Pair: kind 0
 * reports an upstream discard, any other kind a downstream change.
 */
package app.tasks;

import android.util.Pair;

import java.util.Objects;

public final class PairSessionTask implements Runnable {
    public final SourceList.ForwardingListener owner;
    public final Pair args;
    public final sources.LoadData loadData;
    public final int kind;

    public PairSessionTask(SourceList.ForwardingListener owner, Pair args, sources.LoadData loadData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
        this.loadData = loadData;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The discard path rejects a null period id with NullPointerException, while the
                // downstream path passes it through as is.
                owner.outer.analytics.onUpstreamDiscarded(((Integer) this.args.first), Objects.requireNonNull((sources.MediaSource.PeriodId) this.args.second), this.loadData);
                break;
            }
            default: {
                owner.outer.analytics.onDownstreamChanged((Integer) this.args.first, (sources.MediaSource.PeriodId) this.args.second, this.loadData);
                break;
            }
        }
    }
}
