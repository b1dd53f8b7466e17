// Stand-in for the player engine's playback exception thrown on its playback thread.
package b2;

public class l_2 extends Exception {
    public l_2(String message) {
        super(message);
    }
}
