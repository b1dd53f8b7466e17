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

/** A screen's player: the engine kind (system, IJK, EXO) and its speed; position, duration and playing state are the engine's. */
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
        engine.setPlaybackSpeed(speed);
        engine.seekTo(Math.max(position, 0));
    }

    public boolean isPlaying() {
        return engine != null && engine.playing;
    }

    public void release() {
        if (engine == null) return;
        if (view != null) view.setPlayer(null);
        engine.F0();
        engine.X();
        engine = null;
    }

    public long getPosition() {
        return engine == null ? 0 : engine.position;
    }

    public long getCurrent() {
        return getPosition();
    }

    public long getDuration() {
        return engine == null ? 0 : engine.duration;
    }

    public float getSpeed() {
        return speed;
    }

    /** Sets the speed (kept between 0.2 and 5) and returns its text. */
    public String setSpeed(float speed) {
        this.speed = Math.round(Math.min(Math.max(speed, 0.2f), 5f) * 100) / 100f;
        if (engine != null) engine.setPlaybackSpeed(this.speed);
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
