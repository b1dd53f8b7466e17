/*
 * Runs one of many unrelated actions, chosen by kind, against the object held in target, which run
 * casts to the type that kind expects; a mismatch fails with ClassCastException. The actions range
 * from UI updates on dialogs, fragments and views to releasing GL surfaces, lowering Room table
 * counts and stopping servers and spider executors. Kinds 1 and 14, and any value outside 0 to 26,
 * take the default branch, which treats target as a TaskRunnerImpl and runs the next task from its
 * queue. Kind 2 goes to loadEmojiFonts, which builds emoji metadata and reports success or failure
 * to a callback.
 */
package app.backevent;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Process;
import android.os.Trace;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.media3.ui.DefaultTimeBar;

import app.adapter.ItemAdapter;
import app.controls.ControlsAnimator;
import app.dialog.ItemDialog;
import dialog.ListDialog;
import app.dialog.PickDialog;
import app.emojimeta.MetadataParser;
import app.fontprovider.FontMatch;
import app.media.StreamPeriod;
import app.model.ListItem;
import app.playback.SourceHost;
import app.playback.SourceTask;
import app.player.HomeFragment;
import app.player.SiteLoadCallback;
import app.player.VideoListFragment;
import app.relay.CallbackRelay;
import app.relay.ListenerRelay;
import app.server.ServerHandle;
import app.session.SessionCloser;
import setting.AppSettings;
import app.typeface.FontFiles;
import app.typeface.TypefaceLoader;
import app.ui.binding.HomeBinding;
import utils.Refresher;
import app.utils.ToastUtil;
import app.video.GlSurfaceHost;
import app.view.SelectionListener;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.net.cronet.okhttptransport.CronetInterceptor;
import com.lvdoui6.android.tv.ui.activity.VodActivity;
import com.lvdoui6.android.tv.ui.custom.CustomRecyclerView;
import com.lvdoui6.android.tv.ui.custom.CustomVerticalGridView;
import com.lvdoui6.quickjs.crawler.Spider;
import com.lvdouiqjj6.android.tv.R;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

import org.chromium.base.EarlyTraceEvent;
import org.chromium.base.TraceEvent;
import org.chromium.base.task.TaskRunnerImpl;

public final class TypedRunnable implements Runnable {
    /**
     * Chooses the branch in run; it is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int kind;
    /**
     * Receives the action; most branches dereference it directly, so a null target throws
     * NullPointerException.
     */
    public final Object target;

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public TypedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((HostActivity) this.target).invalidateOptionsMenu();
                break;

            case 2:
                this.loadEmojiFonts();
                break;

            case 3: {
                android.support.v4.media.a_2.t(this.target);
                throw null;
            }

            // The double cast requires target to implement both SourceHost.Callback and
            // SourceTask.Listener before onReady is called.
            case 4:
                ((SourceTask.Listener) (SourceHost.Callback) this.target).onReady();
                break;

            case 5:
                androidx.media3.exoplayer.rtsp.f_2.a((androidx.media3.exoplayer.rtsp.f_2) this.target);
                break;

            case 6: {
                StreamPeriod period = (StreamPeriod) this.target;
                period.checkPrepared();
                break;
            }

            // Listeners get onSurfaceReleased only when a surface exists, and before either the
            // texture or the surface is released. Both fields are nulled at the end, so a second
            // run finds nothing and does nothing.
            case 7: {
                GlSurfaceHost host = (GlSurfaceHost) this.target;
                Surface surface = host.surface;
                if (surface != null) {
                    Iterator iterator = host.listeners.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }

                        ((GlSurfaceHost.SurfaceListener) iterator.next()).onSurfaceReleased();
                    }
                }

                // The texture is released even when there is no surface, and always ahead of the
                // surface.
                SurfaceTexture texture = host.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }

                if (surface != null) {
                    surface.release();
                }

                host.surfaceTexture = null;
                host.surface = null;
                break;
            }

            case 8: {
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                defaultTimeBar.h(false);
                break;
            }

            case 9: {
                ControlsAnimator animator = (ControlsAnimator) this.target;
                animator.animation.start();
                animator.scheduleAction(animator.followUpAction, 2000L);
                break;
            }

            // Fetches the observer's wrapper with tracker.j.f while holding the lock on tracker.j;
            // a null wrapper ends this case with no change to the counts.
            case 10: {
                androidx.room.d_2 client = (androidx.room.d_2) this.target;
                androidx.room.c_2 tracker = client.b;
                androidx.room.c_2.c_3 observer = client.e;
                androidx.room.c_2.d_2 wrapper;
                synchronized (tracker.j) {
                    wrapper = tracker.j.f(observer);
                }
                if (wrapper != null) {
                    androidx.room.c_2.b_2 tableTracker = tracker.i;
                    // Counts are lowered from a copy of wrapper.b, once per entry, so an id listed
                    // twice is lowered twice.
                    int[] tableIds = Arrays.copyOf(wrapper.b, wrapper.b.length);
                    boolean changed = false;
                    synchronized (tableTracker) {
                        // For counts a[3]=1 and a[5]=2 with ids {3, 5}, a[3] drops from 1 to 0,
                        // setting d and changed, while a[5] only drops to 1.
                        for (int tableId : tableIds) {
                            // the last observer of this table is gone
                            if (tableTracker.a[tableId]-- == 1L) {
                                tableTracker.d = true;
                                changed = true;
                            }
                        }
                    }
                    // e() is called after the lock on tableTracker is released, and at most once
                    // however many counts reached zero.
                    if (changed) {
                        tracker.e();
                    }
                }
                break;
            }

            // Kinds 11 and 12 act alike: each calls fire on the relay's own target field, one for
            // a CallbackRelay and one for a ListenerRelay.
            case 11: {
                CallbackRelay relay = (CallbackRelay) this.target;
                relay.target.fire();
                break;
            }

            case 12: {
                ListenerRelay listenerRelay = (ListenerRelay) this.target;
                listenerRelay.target.fire();
                break;
            }

            case 13:
                ((CarouselLayoutManager) this.target).B1();
                break;

            case 15:
                CronetInterceptor.b((CronetInterceptor) this.target);
                break;

            // Stops the closer's server if one is set, then calls finish either way; if stop
            // throws, finish is skipped.
            case 16: {
                SessionCloser closer = (SessionCloser) this.target;
                ServerHandle server = closer.server;
                if (server != null) {
                    server.stop();
                }

                closer.finish();
                break;
            }

            case 17:
                ToastUtil.show(((Exception) this.target).getMessage());
                break;

            // Only clears busy on the VodActivity; nothing is redrawn here.
            case 18:
                ((VodActivity) this.target).busy = false;
                break;

            case 19: {
                PickDialog pickDialog = (PickDialog) this.target;
                pickDialog.binding.list.l0(AppSettings.getScrollPosition());
                break;
            }

            case 20:
                ((ListDialog) this.target).binding.list.l0(0);
                break;

            // Passes the index of the first item whose selected flag is set to the list's l0. For
            // flags [false, true, true] that index is 1; with none selected, or no items, the loop
            // runs past the end and position falls back to 0.
            case 21: {
                ItemDialog itemDialog = (ItemDialog) this.target;
                CustomRecyclerView recyclerView = itemDialog.binding.list;
                int position = 0;
                ItemAdapter adapter = itemDialog.adapter;

                while (true) {
                    if (position < adapter.items.size()) {
                        if (((ListItem) adapter.items.get(position)).selected) {
                            break;
                        }

                        ++position;
                        continue;
                    }

                    position = 0;
                    break;
                }

                recyclerView.l0(position);
                break;
            }

            // Does nothing once the fragment's binding is null. Each slot below is bound only when
            // its view is present, so a null view skips just that slot.
            case 22: {
                SiteLoadCallback cb = (SiteLoadCallback) this.target;
                HomeFragment homeFragment = cb.owner;
                HomeBinding binding = homeFragment.binding;
                if (binding != null) {
                    // Ten video slots keyed "11" to "20": badge1 to badge6 and then thumb1 to
                    // thumb4 get the v_play background and go to bindVodSlot with their frame,
                    // info view and image. Slot 1 takes binding.icon and the rest take poster1 to
                    // poster9, so image numbers lag one behind slot numbers.
                    View badge1 = binding.badge1;
                    if (badge1 != null) {
                        badge1.setBackgroundResource(R.drawable.v_play);
                        // Each slot reads homeFragment.binding afresh instead of reusing the
                        // binding checked above.
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame1, bindings.badge1, bindings.info1, bindings.icon, "11");
                    }

                    View badge2 = homeFragment.binding.badge2;
                    if (badge2 != null) {
                        badge2.setBackgroundResource(R.drawable.v_play);
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame2, bindings.badge2, bindings.info2, bindings.poster1, "12");
                    }

                    View badge3 = homeFragment.binding.badge3;
                    if (badge3 != null) {
                        badge3.setBackgroundResource(R.drawable.v_play);
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame3, bindings.badge3, bindings.info3, bindings.poster2, "13");
                    }

                    View badge4 = homeFragment.binding.badge4;
                    if (badge4 != null) {
                        badge4.setBackgroundResource(R.drawable.v_play);
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame4, bindings.badge4, bindings.info4, bindings.poster3, "14");
                    }

                    View badge5 = homeFragment.binding.badge5;
                    if (badge5 != null) {
                        badge5.setBackgroundResource(R.drawable.v_play);
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame5, bindings.badge5, bindings.info5, bindings.poster4, "15");
                    }

                    View badge6 = homeFragment.binding.badge6;
                    if (badge6 != null) {
                        badge6.setBackgroundResource(R.drawable.v_play);
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame6, bindings.badge6, bindings.info6, bindings.poster5, "16");
                    }

                    View thumb1 = homeFragment.binding.thumb1;
                    if (thumb1 != null) {
                        thumb1.setBackgroundResource(R.drawable.v_play);
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame7, bindings.thumb1, bindings.info7, bindings.poster6, "17");
                    }

                    View thumb2 = homeFragment.binding.thumb2;
                    if (thumb2 != null) {
                        thumb2.setBackgroundResource(R.drawable.v_play);
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame8, bindings.thumb2, bindings.info8, bindings.poster7, "18");
                    }

                    View thumb3 = homeFragment.binding.thumb3;
                    if (thumb3 != null) {
                        thumb3.setBackgroundResource(R.drawable.v_play);
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame9, bindings.thumb3, bindings.info9, bindings.poster8, "19");
                    }

                    View thumb4 = homeFragment.binding.thumb4;
                    if (thumb4 != null) {
                        thumb4.setBackgroundResource(R.drawable.v_play);
                        HomeBinding bindings = homeFragment.binding;
                        homeFragment.bindVodSlot(bindings.slotFrame10, bindings.thumb4, bindings.info10, bindings.poster9, "20");
                    }

                    // Six app slots keyed "21" to "26": footerBar, menuLayout and row1Layout to
                    // row4Layout pair with thumb5 to thumb10 and info11 to info16, and go to
                    // bindAppSlot with no background change.
                    HomeBinding current = homeFragment.binding;
                    LinearLayout footerBar = current.footerBar;
                    if (footerBar != null) {
                        homeFragment.bindAppSlot(footerBar, current.thumb5, current.info11, "21");
                    }

                    current = homeFragment.binding;
                    LinearLayout menuLayout = current.menuLayout;
                    if (menuLayout != null) {
                        homeFragment.bindAppSlot(menuLayout, current.thumb6, current.info12, "22");
                    }

                    current = homeFragment.binding;
                    LinearLayout row1Layout = current.row1Layout;
                    if (row1Layout != null) {
                        homeFragment.bindAppSlot(row1Layout, current.thumb7, current.info13, "23");
                    }

                    current = homeFragment.binding;
                    LinearLayout row2Layout = current.row2Layout;
                    if (row2Layout != null) {
                        homeFragment.bindAppSlot(row2Layout, current.thumb8, current.info14, "24");
                    }

                    current = homeFragment.binding;
                    LinearLayout row3Layout = current.row3Layout;
                    if (row3Layout != null) {
                        homeFragment.bindAppSlot(row3Layout, current.thumb9, current.info15, "25");
                    }

                    current = homeFragment.binding;
                    LinearLayout row4Layout = current.row4Layout;
                    if (row4Layout != null) {
                        homeFragment.bindAppSlot(row4Layout, current.thumb10, current.info16, "26");
                    }
                }
                break;
            }

            case 23:
                ((CustomVerticalGridView) ((VideoListFragment) this.target).binding.grid).l0(0);
                break;

            case 24: {
                Refresher refresher = (Refresher) this.target;
                refresher.listener.onRefresh(refresher.data);
                break;
            }

            case 25: {
                Spider spider = (Spider) this.target;
                spider.executor.shutdownNow();
                spider.runtime.destroy();
                break;
            }

            case 26:
                ((SelectionListener) this.target).owner.selectionView.setSelection(0);
                break;

            default:
                runNextTask((TaskRunnerImpl) this.target);
                break;
        }

    }

    /**
     * Runs the next queued task of the runner with the thread priority of its traits.
     */
    private static void runNextTask(TaskRunnerImpl runner) {
        // A trace event is opened only when EarlyTraceEvent.b() or TraceEvent.b is true, and is
        // then closed on both the normal and the throwing path.
        TraceEvent event = null;
        if (EarlyTraceEvent.b() || TraceEvent.b) {
            event = new TraceEvent(runner.b);
        }

        try {
            Runnable task = null;
            boolean shutDown;
            // The queue is checked and polled under runner.d, and the task runs after that lock is
            // released, so other threads can take the lock while it runs.
            synchronized (runner.d) {
                LinkedList<Runnable> queue = runner.g;
                // a missing queue means the runner was shut down
                shutDown = queue == null;
                if (!shutDown) {
                    task = queue.poll();
                }
            }

            // After a shutdown no priority is set and no task runs; only the trace event, if any,
            // is closed.
            if (!shutDown) {
                // runner.a.b picks the thread priority: 1 gives the default, 2 a more favourable
                // one, and any other value, such as 0, background. The priority is not restored
                // after the task, so it stays on the thread.
                int priority = runner.a.b;
                if (priority == 1) {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                } else if (priority == 2) {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
                } else {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                }

                task.run();
            }
        } catch (Throwable failure) {
            // If closing the event fails as well, that error is added as suppressed and the
            // original throwable is rethrown, as try-with-resources does.
            if (event != null) {
                try {
                    event.close();
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }
            }
            throw failure;
        }

        if (event != null) {
            event.close();
        }
    }

    /**
     * Builds an emoji2 metadata repo from the font returned by loader.d() and hands it, or any
     * failure, to the callback in loader.h, then calls loader.b(). When loader.h is null on entry,
     * it returns before loader.d() is called.
     */
    private void loadEmojiFonts() {
        androidx.emoji2.text.f_2.b_2 loader = (androidx.emoji2.text.f_2.b_2) this.target;
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }

        try {
            FontMatch model = loader.d();
            // Any result code other than 0, including 2 after the empty block below, becomes a
            // RuntimeException; for code 1 the exception passed to callback.a reads "fetchFonts
            // result is not OK. (1)".
            int resultCode = model.resultCode;
            if (resultCode == 2) {
                synchronized (loader.d) {
                    // nothing to do here
                }
            }

            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            androidx.emoji2.text.h_2 repo;
            try {
                // Each beginSection is closed by an endSection in a finally, inner first, so the
                // sections stay balanced even when building the typeface or parsing fails.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.a;
                FontMatch[] fonts = {model};
                Typeface typeface = TypefaceLoader.impl.createFromFonts(context, fonts, 0);
                ByteBuffer buffer = FontFiles.map(loader.a, model.uri);
                // A null from FontFiles.map or createFromFonts raises "Unable to open file.",
                // which the outer catch reports like any other failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The repo pairs the typeface with metadata parsed from the mapped buffer.
                    repo = new androidx.emoji2.text.h_2(typeface, MetadataParser.parse(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }

            // loader.h is read again under loader.d, and the repo is delivered only if it is still
            // set at this point.
            synchronized (loader.d) {
                androidx.emoji2.text.c_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.b(repo);
                }
            }

            // A throw from callback.b or from this loader.b() also lands in the catch below, so
            // the failure path can follow a partly finished success and call loader.b() a second
            // time.
            loader.b();
        } catch (Throwable failure) {
            // Every Throwable, Errors included, is caught, passed to callback.a when loader.h is
            // set, and not rethrown.
            synchronized (loader.d) {
                androidx.emoji2.text.c_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.a(failure);
                }
            }

            loader.b();
        }
    }
}
