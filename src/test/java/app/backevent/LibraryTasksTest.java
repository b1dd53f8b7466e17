/*
 * Robolectric tests that run TypedRunnable, UiRunnable, DispatchRunnable, DispatchTask and
 * TaskRunnable with kind numbers against library and app objects. The same kind number means
 * different work on different targets, so each case builds its target, runs the runnable directly
 * and asserts what was recorded, in order.
 */
package app.backevent;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.net.Uri;
import android.os.Process;
import android.view.Surface;
import android.widget.*;
import androidx.emoji2.text.*;
import app.fontprovider.FontMatch;
import app.player.*;
import app.tasks.DispatchTask;
import app.typeface.TypefaceLoader;
import app.view.SelectionListener;

import java.io.File;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.chromium.base.TraceEvent;
import org.chromium.base.task.TaskRunnerImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import testing.Local;

@RunWith(RobolectricTestRunner.class)
public class LibraryTasksTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Ordered record of every callback; JUnit makes a new instance per test, so each test starts
     * with it empty.
     */
    final List<Object> heard = new ArrayList<>();

    @Test
    public void emojiFontLoadReachesTheCallback() throws Exception {
        var file = File.createTempFile("emoji", ".ttf");
        // Three known bytes, so the success callback can show it read this file: buffer index 2
        // holds 3.
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        Typeface[] face = {Typeface.DEFAULT};
        // Font creation returns whatever face[0] holds, letting a later run make it null.
        TypefaceLoader.impl = new TypefaceLoader() {
            public Typeface createFromFonts(Context c, FontMatch[] fonts, int style) { return face[0]; }
        };
        var match = new FontMatch();
        match.uri = Uri.fromFile(file);
        var loader = new f_2.b_2(context) {
            public FontMatch d() {
                // A negative resultCode clears the callback during the fetch itself.
                if (match.resultCode < 0) h = null;
                return match;
            }
            public void b() { heard.add("b"); }
        };
        Runnable load = new TypedRunnable(loader, 2);
        // h is still null on this first run, which adds nothing to heard.
        load.run();
        loader.h = new c_2.h_2() {
            public void a(Throwable failure) { heard.add(failure.getMessage()); }
            public void b(h_2 repo) { heard.add(repo.typeface == face[0] ? repo.metadata.buffer.get(2) : null); }
        };
        load.run();
        match.resultCode = 1;
        load.run();
        match.resultCode = 0;
        face[0] = null;
        load.run();
        face[0] = Typeface.DEFAULT;
        match.uri = Uri.fromFile(new File(file + ".gone"));
        load.run();
        match.resultCode = -1;
        load.run();
        // Per later run: success gives 3 then "b"; resultCode 1 gives the not-OK message with its
        // code; a null face and a missing file each give "Unable to open file."; with h cleared
        // mid-fetch only "b" remains.
        assertEquals(List.of((byte) 3, "b", "fetchFonts result is not OK. (1)", "b", "Unable to open file.", "b", "Unable to open file.", "b", "b"), heard);
    }

    @Test
    public void glSurfaceReleaseAndControlsFollowUp() {
        var host = new app.video.GlSurfaceHost();
        var surface = host.surface = new Surface(host.surfaceTexture = new SurfaceTexture(0));
        host.listeners.add(() -> heard.add(surface.isValid()));
        new TypedRunnable(host, 7).run();
        // A second run must neither notify again nor fail; heard keeps a single true.
        new TypedRunnable(host, 7).run();
        assertFalse(surface.isValid());
        var animator = new app.controls.ControlsAnimator();
        animator.animation = android.animation.ValueAnimator.ofInt(0, 1);
        animator.followUpAction = () -> heard.add("follow");
        new TypedRunnable(animator, 9).run();
        assertTrue(animator.animation.isStarted());
        // At 1999 ms the follow-up has not run; one more millisecond lets it fire.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertEquals(List.of(true), heard);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of(true, "follow"), heard);
    }

    @Test
    public void handOffsReachTheirTargets() {
        var closer = new app.session.SessionCloser();
        closer.server = new app.server.ServerHandle();
        var spider = new com.lvdoui6.quickjs.crawler.Spider();
        var spinner = new Spinner(context);
        spinner.setAdapter(new ArrayAdapter<>(context, 0, new String[]{"a", "b"}));
        var owner = new SelectionListener.Owner();
        owner.selectionView = spinner;
        Runnable selected = () -> heard.add(spinner.getSelectedItemPosition());
        // SpinnerHolder kind 4 selects position 1 and SelectionListener kind 26 brings it back to
        // 0, each checked by the selected probe right after.
        List.of(new app.tasks2.TaskRunnable(new h4.g(() -> heard.add(15)), "SELECT 1", 15), new UiRunnable(new app.widget.SpinnerHolder(spinner, 1), 4), selected,
                new TypedRunnable(new SelectionListener(owner), 26), selected, new TypedRunnable(closer, 16), new TypedRunnable(spider, 25))
                .forEach(Runnable::run);
        assertEquals(List.of(15, 1, 0), heard);
        assertTrue(closer.server.stopped && closer.finished && spider.executor.isShutdown() && spider.runtime.destroyed);
        var carousel = new com.google.android.material.carousel.CarouselLayoutManager();
        var cronet = new com.google.net.cronet.okhttptransport.CronetInterceptor();
        var core = new com.tvbus.engine.TVCore();
        var proxy = new org.chromium.net.ProxyChangeListener();
        var bridge = new org.chromium.net.AndroidTelephonyManagerBridge();
        List.of(new TypedRunnable(new app.relay.CallbackRelay(() -> heard.add(11)), 11), new TypedRunnable(new app.relay.ListenerRelay(() -> heard.add(12)), 12),
                new TypedRunnable(carousel, 13), new TypedRunnable(cronet, 15), new DispatchRunnable(core, 5), new DispatchRunnable(proxy, 9), new UiRunnable(bridge, 9))
                .forEach(Runnable::run);
        assertEquals(List.of(15, 1, 0, 11, 12), heard);
        assertEquals(List.of(1, 1, 1, 1, 1), List.of(carousel.refreshes, cronet.cleanups, core.starts, proxy.updates, bridge.registrations));
    }

    @Test
    public void refreshAndScriptResultsReachCallbacks() {
        var refresher = new utils.Refresher(() -> "data", heard::add, heard::add);
        // The load runs off the test thread, so the test waits until the listener has got "data".
        new DispatchRunnable(refresher, 2).run();
        Local.waitFor(() -> heard.contains("data"));
        // Kind 17 passes the exception's message to the refresher's callback.
        new DispatchTask(refresher, new Exception("失败"), 17).run();
        // With an exception as target, kind 17 shows its message as a toast rather than adding to
        // heard.
        new TypedRunnable(new Exception("出错"), 17).run();
        var runner = new script.ScriptRunner();
        runner.session.value = "v";
        var fn = new com.whl.quickjs.wrapper.JSFunction();
        new DispatchRunnable(fn, 3).run();
        new DispatchTask(runner, fn, 18).run();
        assertEquals(List.of("data", "失败"), heard);
        // Kind 3 calls the function with no arguments; kind 18 calls it with the session value.
        assertArrayEquals(new Object[][]{{}, {"v"}}, fn.calls.toArray());
        Local.waitFor(() -> "出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void taskRunnerRunsNextTaskAtItsPriority() {
        TraceEvent.b = true;
        next(2, "traced");
        TraceEvent.b = false;
        next(1, "a");
        next(7, "b");
        // Reset first so the 10 recorded next comes from UiRunnable kind 5 and not from the
        // previous runner.
        Process.setThreadPriority(0);
        new UiRunnable((Runnable) this::priority, 5).run();
        var shut = new TaskRunnerImpl(new TaskRunnerImpl.Traits(1), "shut");
        shut.g = null;
        // With g null, kind 1 records nothing and does not throw.
        new TypedRunnable(shut, 1).run();
        // Traits 2, 1 and 7 give thread priorities -1, 0 and 10; the last 10 is from kind 5.
        assertEquals(List.of(-1, 0, 10, 10), heard);
        // The trace event opened while tracing was on carries the runner's name and is closed
        // after the task.
        assertTrue(TraceEvent.last.closed && TraceEvent.last.name.equals("traced"));
    }

    private void priority() {
        heard.add(Process.getThreadPriority(Process.myTid()));
    }

    private void next(int priority, String name) {
        var runner = new TaskRunnerImpl(new TaskRunnerImpl.Traits(priority), name);
        runner.g.add(this::priority);
        // Kind 14 runs the task added to g, here the priority probe.
        new TypedRunnable(runner, 14).run();
    }
}
