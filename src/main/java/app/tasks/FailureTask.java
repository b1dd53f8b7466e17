/*
 * Forwards a media load error as a deferred task: kind 0 unpacks the window index and period id
 * from a Pair and calls the owner's analytics, any other kind calls the listener in args with the
 * dispatcher's own window index and period id. Request, response, error and retry flag pass
 * through unchanged.
 */
package app.tasks;

import android.util.Pair;

import java.io.IOException;

public final class FailureTask implements Runnable {
    public final Object owner;
    public final Object args;
    public final sources.LoadInfo request;
    public final sources.LoadData response;
    public final IOException error;
    public final boolean retry;
    /**
     * Only 0 is told apart; every other value dispatches through a SourceEvents dispatcher.
     */
    public final int kind;

    public FailureTask(Object owner, Object args, sources.LoadInfo request, sources.LoadData response, IOException error, boolean retry, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
        this.request = request;
        this.response = response;
        this.error = error;
        this.retry = retry;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((SourceList.ForwardingListener) owner).outer.analytics.onLoadError((Integer) ((Pair) args).first, (sources.MediaSource.PeriodId) ((Pair) args).second, request, response, error, retry);
                break;
            }
            default: {
                sources.SourceEvents.Dispatcher dispatcher = (sources.SourceEvents.Dispatcher) owner;
                ((sources.SourceEvents) args).onLoadError(dispatcher.windowIndex, dispatcher.periodId, request, response, error, retry);
                break;
            }
        }
    }
}
