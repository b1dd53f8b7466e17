package flags;

/** Values fixed when the app is built. */
public final class BuildFlags {
    /** The level a fresh install starts at (the settings screen cycles 1..4). */
    public static final int LEVEL = 1;
}
