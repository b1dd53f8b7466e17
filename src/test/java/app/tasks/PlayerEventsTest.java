/*
 * Robolectric tests that build the player's task and dispatch objects directly, each from a
 * target, an argument and an integer kind, call run on the test thread, and then check what the
 * target recorded. Proxies made by rec write each call they receive into the shared log as the
 * method name followed by its arguments. One ordered assertion can then check a whole chain of
 * dispatches. The period ids a and b and the main looper are fixed inputs. JUnit makes a new
 * instance for each test, so the log starts empty every time.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.os.Looper;
import android.util.Pair;

import app.backevent.TypedRunnable;
import app.tasks2.TaskRunnable;
import bandwidth.BandwidthEstimator;
import media.Timeline;
import sources.MediaSource.PeriodId;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    /**
     * Every proxy from rec appends here in call order. Tests compare the list as a whole, so one
     * extra or missing callback shifts every later entry.
     */
    final List<Object> log = new ArrayList<>();
    final PeriodId a = new PeriodId("a", -1), b = new PeriodId("b", -1);
    final Looper main = Looper.getMainLooper();

    <T> T rec(Class<?>... types) {
        // The proxy implements every interface passed in and answers every call by logging it and
        // returning null. A called method with a primitive return type would therefore fail with
        // NullPointerException when the null is unboxed.
        return (T) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), types, (p, m, args) -> {
            log.add(m.getName());
            // A call with no arguments gives args == null, so only the name is logged. Arguments
            // are added as separate entries rather than as one array, which is why the expected
            // lists spell them out one by one.
            log.addAll(Arrays.asList(args == null ? new Object[0] : args));
            return null;
        });
    }

    void task(Object target, Object arg, int kind) {
        // The runnable runs synchronously, so an exception from its handler reaches the caller;
        // the ArithmeticException check in engineRunnables depends on this.
        new TaskRunnable(target, arg, kind).run();
    }

    void apply(VideoPlayer p, Timeline t, PeriodId id, long startUs, int acks) {
        var u = new PlayerInternal.PlaybackUpdate(new PlaybackInfo(t, id, 0, startUs));
        u.acks = acks;
        // Both flags are true for every start position except 300, so the 300 call is the only one
        // that brings no discontinuity of its own.
        u.positionDiscontinuity = u.hasPlayWhenReadyReason = startUs != 300;
        u.discontinuityReason = 4;
        u.playWhenReadyReason = 2;
        new DispatchTask(p, u, 0).run();
    }

    @Test
    public void dispatchTask0() {
        var p = new VideoPlayer();
        p.playbackInfo = new PlaybackInfo(new PlaylistTimeline(new Timeline(1)), a, 500, 0);
        p.holders.add(new VideoPlayer.Holder());
        // The 1300 expected in the first published Update is this 1000 plus the 300 start position
        // of the update that produces it.
        p.windowOffsetUs = 1000;
        // Each apply below acknowledges one. After the first, one ack is still owed, so nothing is
        // published and the discontinuity is held as pending. The second apply brings the count to
        // zero and publishes.
        p.pendingAcks = 2;
        apply(p, null, a, 0, 1);
        assertTrue(p.updates.isEmpty() && p.hasPendingDiscontinuity);
        Timeline child = new Timeline(1), list = new PlaylistTimeline(child);
        apply(p, list, b, 300, 1);
        assertSame(child, p.holders.get(0).timeline);
        // positionDiscontinuity is true here although the 300 update set none, because the
        // discontinuity held as pending from the first call is carried into it.
        assertEquals(new VideoPlayer.Update(p.playbackInfo, 1, 2, true, 4, 1300, -1, false), p.updates.get(0));
        apply(p, list, b, 0, 0);
        apply(p, list, new PeriodId("b", 0), 70, 0);
        p.maskingWindowIndex = 3;
        // The update must reset maskingWindowIndex from 3 to -1, as the last assertion checks.
        apply(p, new Timeline(0), a, 80, 0);
        // The second entry is Long.MIN_VALUE + 1 rather than a position. The 70 and 80 updates
        // carry their start positions unchanged, with no window offset added.
        assertEquals(List.of(1300L, -9223372036854775807L, 70L, 80L), p.updates.stream().map(VideoPlayer.Update::discontinuityWindowStartPositionUs).toList());
        assertFalse(p.updates.get(1).positionDiscontinuity() || p.hasPendingDiscontinuity || p.maskingWindowIndex != -1);
    }

    @Test
    public void listenerEventsAndForwarders() {
        var st = new DecoderStats();
        SourceList.Analytics an = rec(SourceList.Analytics.class);
        new DispatchTask(new audio.AudioEvents.Dispatcher(rec(audio.AudioEvents.class)), st, 1).run();
        new DispatchTask(new drm.DrmEvents.Dispatcher(3, a), an, 2).run();
        new DispatchTask(new video.VideoEvents.Dispatcher(rec(video.VideoEvents.class)), "dec", 4).run();
        Object l = rec(media.PlayerApi.Listener.class);
        var holder = new VideoPlayer();
        holder.metadata = "meta";
        new BooleanConsumer(true).invoke(l);
        new HolderConsumer(holder).invoke(l);
        new IntPairConsumer(640, 360).invoke(l);
        // The forwarder wraps a SourceList built on the recording analytics proxy. Each pair
        // passed to it is logged as two entries, 3 and a.
        var f = new SourceList.ForwardingListener(new SourceList(an));
        var pa = Pair.create(3, a);
        var sd = new sources.SourceEvents.Dispatcher(5, b);
        var li = new sources.LoadInfo();
        var ld = new sources.LoadData();
        var e = new java.io.IOException();
        // Kind 0 reaches onDrmKeysLoaded, onLoadStarted and onUpstreamDiscarded. Kind 1 reaches
        // onDrmKeysRestored, onLoadCompleted and onDownstreamChanged. That is why the expected log
        // alternates in this order.
        for (int kind = 0; kind < 2; kind++) {
            new PairCallbackTask(f, pa, kind).run();
            new PairRequestTask(f, pa, li, ld, kind).run();
            new PairSessionTask(f, pa, ld, kind).run();
        }
        new FailureTask(f, pa, li, ld, e, true, 0).run();
        // With the dispatcher sd as the target and the analytics proxy as the argument, the logged
        // ids are the dispatcher's own 5 and b instead of a pair.
        new FailureTask(sd, an, li, ld, e, false, 1).run();
        new LatchedTask(f, pa, li, ld, 0).run();
        new LatchedTask(sd, an, li, ld, 1).run();
        new ErrorCallbackTask(f, pa, e, 0).run();
        new ErrorCallbackTask(new drm.DrmEvents.Dispatcher(5, b), an, e, 1).run();
        new ErrorCallbackTask(sd, an, ld, 3).run();
        assertEquals(List.of("onAudioDisabled", st, "onDrmKeysRestored", 3, a, "onDecoderReleased", "dec", "onSkipSilenceChanged", true,
                "onMetadataChanged", "meta", "onSurfaceSizeChanged", 640, 360, "onDrmKeysLoaded", 3, a, "onLoadStarted", 3, a, li, ld,
                "onUpstreamDiscarded", 3, a, ld, "onDrmKeysRestored", 3, a, "onLoadCompleted", 3, a, li, ld, "onDownstreamChanged", 3, a, ld,
                "onLoadError", 3, a, li, ld, e, true, "onLoadError", 5, b, li, ld, e, false, "onLoadCanceled", 3, a, li, ld,
                "onLoadCanceled", 5, b, li, ld, "onDrmError", 3, a, e, "onDrmError", 5, b, e, "onDownstreamChanged", 5, b, ld), log);
        // A pair whose second element is null makes the session task throw NullPointerException
        // instead of forwarding.
        assertThrows(NullPointerException.class, () -> new PairSessionTask(f, Pair.create(3, null), ld, 0).run());
    }

    @Test
    public void valueSupplier() {
        Object picker = new selection.TrackPicker(), policy = new LoadPolicy();
        // Kinds 0 and 1 return the target itself. Kind 9 on a PlayerInternal returns the looper it
        // was built with.
        assertTrue(new ValueSupplier(picker, 0).get() == picker && new ValueSupplier(policy, 1).get() == policy
                && new ValueSupplier(new PlayerInternal(main), 9).get() == main);
        // The estimator is a shared static. Clearing it makes kind 2 build a new one from the
        // application context instead of reusing one left by another test.
        BandwidthEstimator.instance = null;
        var be = (BandwidthEstimator) new ValueSupplier(RuntimeEnvironment.getApplication(), 2).get();
        assertEquals(Set.of(0, 2, 3, 4, 5, 7, 9, 10), be.initialRates.keySet());
        assertEquals(1000000L, (long) be.initialRates.get(0));
        assertEquals(be.initialRates.get(2), be.initialRates.get(7));
        // Once built, kind 2 returns that same instance even for a null target.
        assertSame(be, new ValueSupplier(null, 2).get());
    }

    @Test
    public void engineRunnables() {
        var worker = new app.tasks2.Sync.Releasable();
        // Kind 0 counts a release even when its Runnable throws: the final check expects two
        // releases after one passing and one throwing call.
        task(worker, (Runnable) () -> log.add("ran"), 0);
        assertThrows(ArithmeticException.class, () -> task(worker, (Runnable) () -> log.add(1 / 0), 0));
        var net = new t1.p_2();
        net.networkType = 5;
        // Kind 1 logs "a" followed by the networkType set just above.
        task(net, rec(t1.p_2.b_2.class), 1);
        var id = new p2.u_2.b_2(0);
        task(new y0_2.a_2(new y0_2(rec(y0_2.EventListener.class))), Pair.create(2, id), 3);
        var c = new b2.f_2();
        var au = new d2.h_2.a_2(rec(d2.h_2.class));
        task(au, c, 4);
        task(au, "dec", 5);
        var vi = new w2.k_2.a_2(rec(w2.k_2.class));
        var e = new Exception();
        task(vi, e, 12);
        task(vi, null, 14);
        new TypedRunnable(rec(app.playback.SourceHost.Callback.class, app.playback.SourceTask.Listener.class), 4).run();
        assertEquals(Arrays.asList("ran", "a", 5, "O", 2, id, "t", c, "d", "dec", "q", e, "s", null, "onReady"), log);
        var internal = new h0_2();
        // The first run has no failure set and passes. With failure set, the run throws a
        // RuntimeException whose cause is that exact object. The final check still finds two
        // deliveries.
        task(internal, null, 2);
        internal.failure = new b2.l_2("x");
        assertSame(internal.failure, assertThrows(RuntimeException.class, () -> task(internal, null, 2)).getCause());
        var drm = new g2.b_2();
        var ses = new g2.b_2.e_2(drm, "ev");
        // Kind 6 reads p and t. Afterwards ses.b holds the looper, the event, null and false, and
        // drm.n contains the session.
        drm.p = 1;
        drm.t = main;
        task(ses, null, 6);
        assertEquals(Arrays.asList(main, "ev", null, false), ses.b);
        var keys = new g2.f_2();
        task(new g2.f_2.a_2(0, "resp"), keys, 7);
        var loader = new i2.b_2.b_3();
        // Kind 8 clears i and adds exactly one entry to loaded.
        loader.i = true;
        task(loader, null, 8);
        // A plain String target makes kind 11 throw NullPointerException.
        assertThrows(NullPointerException.class, () -> task("x", null, 11));
        var rtsp = new androidx.media3.exoplayer.rtsp.f_2(null);
        new TypedRunnable(rtsp, 5).run();
        var stream = new app.media.StreamPeriod();
        new TypedRunnable(stream, 6).run();
        var bar = new androidx.media3.ui.DefaultTimeBar(RuntimeEnvironment.getApplication());
        bar.lastStopCanceled = true;
        new TypedRunnable(bar, 8).run();
        var done = new ya.a_2();
        new app.player.DispatchRunnable(done, 4).run();
        assertTrue(worker.releases == 2 && internal.delivered.size() == 2 && drm.n.contains(ses) && keys.responses.get(0)[1] == "resp"
                && !loader.i && loader.loaded.size() == 1 && !bar.lastStopCanceled);
        // Each of these four runnables must make exactly one call on its target.
        assertEquals(List.of(1, 1, 1, 1), List.of(rtsp.aCalls, stream.prepareChecks, bar.scrubStops, done.calls));
        var src = new p2.c0();
        var period = new p2.b0_2(src);
        // A map with 5000 and true. The first kind-10 run stores it as M, sets P to 1 and prepares
        // once.
        var map = new y2.c0(5000, true);
        task(period, map, 10);
        assertTrue(period.M == map && period.P == 1 && period.prepareCalls == 1);
        // With r already this map and J true, a second map built with Long.MIN_VALUE + 1 is
        // wrapped in a c0.b_2 instead of being stored as given. The run marks the source live,
        // sets P to 7 and does not prepare again.
        period.r = map;
        period.J = true;
        task(period, new y2.c0(-9223372036854775807L, false), 10);
        assertTrue(period.M instanceof y2.c0.b_2 && src.live && period.P == 7 && period.prepareCalls == 1);
    }
}
