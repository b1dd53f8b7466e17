/*
 * Deferred analytics report for a media load, with the window index and period id unpacked from a
 * Pair: kind 0 reports the load started, any other kind completed, passing request and response
 * unchanged.
 */
package app.tasks;

import android.util.Pair;

public final class PairRequestTask implements Runnable {
    public final SourceList.ForwardingListener owner;
    public final Pair args;
    public final sources.LoadInfo request;
    public final sources.LoadData response;
    /**
     * Only 0 is told apart; every other value reports completion, and in both the Pair's first
     * element is unboxed, so a null would throw NullPointerException.
     */
    public final int kind;

    public PairRequestTask(SourceList.ForwardingListener owner, Pair args, sources.LoadInfo request, sources.LoadData response, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
        this.request = request;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                owner.outer.analytics.onLoadStarted((Integer) this.args.first, (sources.MediaSource.PeriodId) this.args.second, this.request, this.response);
                break;
            }
            default: {
                owner.outer.analytics.onLoadCompleted((Integer) this.args.first, (sources.MediaSource.PeriodId) this.args.second, this.request, this.response);
                break;
            }
        }
    }
}
