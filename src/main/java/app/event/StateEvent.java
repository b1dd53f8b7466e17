package app.event;

/** A player state change sent on the event bus. */
public record StateEvent(int type, int state) {
}
