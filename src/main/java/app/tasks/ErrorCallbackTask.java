/*
 * Runs one of six deferred callbacks picked by the kind code, casting owner, payload and error to
 * the types that branch needs. Kinds 0 and 1 deliver a DRM error, either with the window index and
 * period id unpacked from a Pair or with those held by the dispatcher, and kind 3 delivers a
 * downstream change the same dispatcher way. Kind 2 finishes an RTSP transport setup, kind 4 fires
 * a query callback, and any other kind runs a spider task on the runner's executor and posts its
 * detail response to a result holder.
 */
package app.tasks;

import android.util.Pair;

import app.bean.DetailResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ErrorCallbackTask implements Runnable {
    public final Object owner;
    public final Object payload;
    public final Object error;
    /**
     * Chooses the branch in run(); values other than 0 to 4 all take the default branch.
     */
    public final int kind;

    public ErrorCallbackTask(Object owner, Object payload, Object error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0: the Pair's first element is unboxed as the window index, so it must be a
            // non-null Integer.
            case 0: {
                ((SourceList.ForwardingListener) owner).outer.analytics.onDrmError(((Integer) ((Pair) payload).first).intValue(), (sources.MediaSource.PeriodId) ((Pair) payload).second, (Exception) error);
                break;
            }
            case 1: {
                drm.DrmEvents.Dispatcher dispatcher = (drm.DrmEvents.Dispatcher) owner;
                ((drm.DrmEvents) payload).onDrmError(dispatcher.windowIndex, dispatcher.periodId, (Exception) error);
                break;
            }
            case 2: {
                androidx.media3.exoplayer.rtsp.b_2 loadable = (androidx.media3.exoplayer.rtsp.b_2) owner;
                String transport = (String) payload;
                androidx.media3.exoplayer.rtsp.a_2 channel = (androidx.media3.exoplayer.rtsp.a_2) error;
                // The listener is reached through the loadable's callback reference and records
                // the transport string before the channel is checked.
                androidx.media3.exoplayer.rtsp.f_2.c_2 listener = (androidx.media3.exoplayer.rtsp.f_2.c_2) ((CallbackRef) loadable.c).target;
                listener.c = transport;
                androidx.media3.exoplayer.rtsp.g.a_2 interleaved = channel.i();
                // Only a channel whose i() is non-null is stored in the client's map under its
                // channel id; g() runs either way.
                if (interleaved != null) {
                    androidx.media3.exoplayer.rtsp.d_2 client = listener.this$0.d;
                    int channelId = channel.a();
                    client.j.c.put(channelId, interleaved);
                    listener.this$0.J = true;
                }
                listener.this$0.g();
                break;
            }
            case 3: {
                sources.SourceEvents.Dispatcher dispatcher = (sources.SourceEvents.Dispatcher) owner;
                ((sources.SourceEvents) payload).onDownstreamChanged(dispatcher.windowIndex, dispatcher.periodId, (sources.LoadData) error);
                break;
            }
            case 4: {
                roomdb.QueryLogger logger = (roomdb.QueryLogger) owner;
                sqlite.Query query = (sqlite.Query) payload;
                roomdb.QueryHooks.Callback callback = logger.callback;
                query.getSql();
                callback.onQuery();
                break;
            }
            default: {
                spider.SpiderRunner runner = (spider.SpiderRunner) owner;
                live.ResultData result = (live.ResultData) payload;
                Callable task = (Callable) error;
                Future future = null;
                try {
                    // Thread.interrupted() also clears the flag, so an already interrupted thread
                    // submits nothing and posts nothing.
                    if (!Thread.interrupted()) {
                        // Blocks for at most 30000 ms (30 s). A timeout lands in the catch below,
                        // which cancels the task.
                        future = runner.executor.submit(task);
                        result.postValue((DetailResponse) future.get(30000L, TimeUnit.MILLISECONDS));
                    }
                } catch (Throwable e) {
                    if (e instanceof TimeoutException) {
                        future.cancel(true);
                    }
                    // An interruption, whether thrown or still pending, ends the task without
                    // posting; any other failure posts a response.
                    if (!(e instanceof InterruptedException) && !Thread.interrupted()) {
                        // future.get wraps task failures, so the cause is the task's own
                        // exception: a SpiderError cause becomes an error response with its
                        // message, while anything else, including a timeout, posts an empty
                        // response.
                        result.postValue(e.getCause() instanceof errors.SpiderError ? DetailResponse.error(e.getCause().getMessage()) : new DetailResponse());
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
