// Stand-in for the player engine's timeline: only its window count, set by whoever builds it.
package media;

public class Timeline {
    public final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }
}
