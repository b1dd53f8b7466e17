/*
 * Runs one of seven actions chosen by type, casting target to the class that action needs. Type 0
 * retries playback from the current player's default media source, and 1 refreshes the date
 * display and schedules the next update. Types 2 through 5 hand off to a Refresher, a JS callback,
 * a completion callback or the TV core, and any other value goes to the proxy listener. The caller
 * must pair type and target correctly, since a mismatched target throws ClassCastException inside
 * run.
 */
package app.player;

import android.util.Log;

import utils.Refresher;

import com.tvbus.engine.TVCore;
import com.whl.quickjs.wrapper.JSFunction;

import org.chromium.net.ProxyChangeListener;

import q1.u_2;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0 -> {
                {
                    PlayerListener listener = (PlayerListener) this.target;
                    HomeFragment owner = listener.owner;
                    q1.f_2 currentPlayer = owner.player;
                    // With no player there is nothing to read a source from, so the task ends
                    // without doing anything.
                    if (currentPlayer == null) return;
                    String defaultUrl = null;
                    u_2.h_2 localConfig;
                    // The URL comes from Y().b.a of the current player; if Y() or b is null,
                    // defaultUrl stays null and no retry happens.
                    if (currentPlayer.Y() != null && (localConfig = owner.player.Y().b) != null) {
                        defaultUrl = localConfig.a.toString();
                    }
                    if (defaultUrl == null) return;
                    Log.d("ContentValues", "尝试使用默认媒体源...");
                    try {
                        // The old player is released first because owner.player is replaced by a
                        // freshly built instance below.
                        owner.releasePlayer();
                        q1.d_2 audioAttributes = new q1.d_2(3, 0, 1, 1, 0);
                        // Track selection parameters are edited through the builder returned by
                        // i(), rebuilt into a new parameters object and applied with q() before
                        // the selector is handed to the player builder.
                        t2.f_2 trackSelector = new t2.f_2(owner.f());
                        t2.f_2.c_2.a_2 parametersBuilder = trackSelector.i();
                        parametersBuilder.l();
                        parametersBuilder.x = true;
                        t2.f_2.c_2 parameters = new t2.f_2.c_2(parametersBuilder);
                        trackSelector.q(parameters);
                        b2.m_2.b_2 builder = new b2.m_2.b_2(owner.f());
                        builder.b(trackSelector);
                        z.d_2.B(!builder.v);
                        builder.j = audioAttributes;
                        builder.k = true;
                        z.d_2.B(!builder.v);
                        builder.l = true;
                        // From here on every call goes through the owner.player field, which now
                        // holds the new instance.
                        owner.player = builder.a();
                        owner.player.E0(0.0F); // 重试播放也静音
                        owner.updatePlayerVisibility();
                        // A new PlayerListener bound to the same fragment is attached, so events
                        // from the rebuilt player reach this owner again.
                        if (owner.player != null) {
                            owner.player.l.a(new PlayerListener(owner));
                        }
                        u_2 mediaItem = u_2.a(defaultUrl);
                        owner.player.g0(mediaItem);
                        owner.player.c();
                        owner.player.C0(true);
                        Log.d("ContentValues", "默认媒体源重试开始: " + defaultUrl);
                    } catch (Exception e) {
                        // Any failure while building or starting the new player is logged and
                        // turned into an on-screen error instead of escaping the runnable.
                        Log.e("ContentValues", "默认媒体源重试失败", e);
                        owner.showError("无法播放该视频源");
                    }
                    break;
                }
            }
            case 1 -> {
                {
                    HomeFragment.DateUpdater updateTask = (HomeFragment.DateUpdater) this.target;
                    Log.d("ContentValues", "执行日期更新");
                    // The display is updated before the next run is scheduled, so each run can
                    // queue its successor.
                    updateTask.updateDateDisplay();
                    updateTask.scheduleNextUpdate();
                    break;
                }
            }
            case 2 -> {
                {
                    Refresher refresher = (Refresher) this.target;
                    refresher.refresh();
                    break;
                }
            }
            case 3 -> {
                {
                    JSFunction fetchOnSuccess = (JSFunction) this.target;
                    fetchOnSuccess.call();
                    break;
                }
            }
            case 4 -> {
                {
                    ya.a_2 completionCallback = (ya.a_2) this.target;
                    completionCallback.b();
                    break;
                }
            }
            case 5 -> {
                {
                    TVCore.a((TVCore) this.target);
                    break;
                }
            }
            default -> {
                {
                    ProxyChangeListener.a((ProxyChangeListener) this.target);
                    break;
                }
            }
        }
    }
}
