// Stand-in for the player engine's loader sync: a releasable counts its releases.
package app.tasks2;

public final class Sync {
    public static class Releasable {
        public int releases;

        public void release() {
            releases++;
        }
    }
}
