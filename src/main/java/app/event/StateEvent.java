package app.event;

/** A player state change sent on the event bus: what changed (type) and its new state. */
public class StateEvent {
    public int type;
    public int state;

    public StateEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }
}
