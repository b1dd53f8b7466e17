package app.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.tasks.d0_2;
import setting.AppSettings;

/** A screen's player: the engine kind (system, IJK, EXO), its speed and position, over the engine's stand-in. */
public final class PlayerManager {
    public static final int SYS = 0;
    public static final int IJK = 1;
    public static final int EXO = 2;
    public static final String[] NAMES = {"系统", "IJK", "EXO"};

    private final Context context;
    private final List<q1.e0_2.c_2> listeners = new ArrayList<>();
    private d0_2 engine;
    private PlayerView view;
    private int player = AppSettings.getPlayer();
    private float speed = 1.0f;
    private long start;
    private long startAt;
    private long duration;

    public PlayerManager(Context context) {
        this.context = context;
    }

    public void addListener(q1.e0_2.c_2 listener) {
        listeners.add(listener);
        if (engine != null) engine.l.a(listener);
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player < SYS || player > EXO ? EXO : player;
    }

    public void switchPlayer() {
        setPlayer(player == EXO ? SYS : player + 1);
    }

    public String getPlayerText() {
        return NAMES[player];
    }

    /** Puts the player's view into the layout (once) and attaches the engine to it. */
    public void bindViews(View playerView, ViewGroup layout) {
        view = (PlayerView) playerView;
        if (view.getParent() == null) layout.addView(view);
        if (engine != null) view.setPlayer(engine);
    }

    /** Plays url from position (ms) on a fresh engine. */
    public void start(String url, long position) {
        release();
        engine = new b2.m_2.b_2(context).a();
        for (q1.e0_2.c_2 listener : listeners) engine.l.a(listener);
        if (view != null) view.setPlayer(engine);
        engine.g0(q1.u_2.a(url));
        engine.c();
        engine.C0(true);
        seekTo(position);
    }

    private void seekTo(long position) {
        start = Math.max(position, 0);
        startAt = System.currentTimeMillis();
    }

    public boolean isPlaying() {
        return engine != null;
    }

    public void release() {
        if (engine == null) return;
        if (view != null) view.setPlayer(null);
        engine.F0();
        engine.X();
        engine = null;
    }

    /** Position in ms, advancing with the speed while playing, never past the duration. */
    public long getPosition() {
        if (engine == null) return start;
        long position = start + (long) ((System.currentTimeMillis() - startAt) * speed);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public long getCurrent() {
        return getPosition();
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = Math.max(duration, 0);
    }

    public float getSpeed() {
        return speed;
    }

    /** Sets the speed (kept between 0.2 and 5) and returns its text. */
    public String setSpeed(float speed) {
        seekTo(getPosition());
        this.speed = Math.round(Math.min(Math.max(speed, 0.2f), 5f) * 100) / 100f;
        return getSpeedText();
    }

    /** The speed button's step: up by 0.25 up to 3, then back to 1. */
    public String addSpeed() {
        return setSpeed(speed >= 3f ? 1f : speed + 0.25f);
    }

    public String getSpeedText() {
        return String.format(Locale.US, "%.2f", speed);
    }

    /** 65000 ms is "01:05", 3725000 ms is "01:02:05". */
    public String formatTime(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60) : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
