// Stand-in for the player engine's audio attributes: keeps the five values it is built with.
package q1;

public class d_2 {
    public final int usage;
    public final int contentType;
    public final int flags;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public d_2(int usage, int contentType, int flags, int allowedCapturePolicy, int spatializationBehavior) {
        this.usage = usage;
        this.contentType = contentType;
        this.flags = flags;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }
}
