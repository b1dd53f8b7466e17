/*
 * Deferred task with three uses chosen by kind: kind 0 reports a canceled load to analytics with a
 * window index and period id from a Pair, kind 1 reports it to the listener in args with the
 * dispatcher's values, and any other kind runs one site search and counts down a latch.
 */
package app.tasks;

import android.util.Pair;

import java.util.concurrent.CountDownLatch;

public final class LatchedTask implements Runnable {
    public final Object owner;
    public final Object args;
    public final Object request;
    public final Object response;
    public final int kind;

    public LatchedTask(Object owner, Object args, Object request, Object response, int kind) {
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
                ((SourceList.ForwardingListener) owner).outer.analytics.onLoadCanceled((Integer) ((Pair) args).first, (sources.MediaSource.PeriodId) ((Pair) args).second, (sources.LoadInfo) request, (sources.LoadData) response);
                break;
            }
            case 1: {
                sources.SourceEvents.Dispatcher dispatcher = (sources.SourceEvents.Dispatcher) owner;
                ((sources.SourceEvents) args).onLoadCanceled(dispatcher.windowIndex, dispatcher.periodId, (sources.LoadInfo) request, (sources.LoadData) response);
                break;
            }
            default: {
                model.SiteModel siteModel = (model.SiteModel) owner;
                // In the search branch args holds the latch, while request and response carry the
                // site and the keyword.
                CountDownLatch latch = (CountDownLatch) args;
                bean.Site site = (bean.Site) request;
                String keyword = (String) response;
                try {
                    siteModel.search(site, keyword, false);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Counted down in finally so a thread waiting on the latch is released even
                    // when the search throws; the exception is only printed.
                    latch.countDown();
                }
                break;
            }
        }
    }
}
