// Stand-in for the player engine's player as the app drives it (volume, item, play flag, position, duration, speed, listeners); one player with VideoPlayer.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class d0_2 extends VideoPlayer implements q1.f_2 {
    public final util.ListenerSet l = new util.ListenerSet();
    public final b2.m_2.b_2 builder;
    public float Z = 1.0F;
    public q1.u_2 mediaItem;
    public boolean playWhenReady;
    /** What a loaded media sets: its duration and the playback position (ms), and whether it plays; the speed set on it. */
    public long duration, position;
    public float speed = 1.0F;
    public boolean playing;
    /** Names of the calls that only change the engine's own state: c (prepare), L0, F0, X. */
    public final List<String> calls = new ArrayList<>();

    public d0_2(b2.m_2.b_2 builder) {
        this.builder = builder;
    }

    public void E0(float volume) {
        Z = volume;
    }

    public void g0(q1.u_2 item) {
        mediaItem = item;
    }

    @Override
    public q1.u_2 Y() {
        return mediaItem;
    }

    public void C0(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void seekTo(long position) {
        this.position = position;
    }

    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
    }

    public void c() {
        calls.add("c");
    }

    public void L0() {
        calls.add("L0");
    }

    public void F0() {
        calls.add("F0");
    }

    public void X() {
        calls.add("X");
    }
}
