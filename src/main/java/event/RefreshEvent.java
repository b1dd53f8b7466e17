package event;

/** Asks the open screens to refresh one part; 7 is the wallpaper. */
public class RefreshEvent {
    public static final int HISTORY = 1;
    public static final int WALL = 7;

    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public static void post(int type) {
        zc.c_2.b().f(new RefreshEvent(type));
    }
}
