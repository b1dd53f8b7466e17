// Stand-in for the tracing compat helper's tag constant.
package app.tracing;

public final class TraceSupport {

    public static int tag;
}
