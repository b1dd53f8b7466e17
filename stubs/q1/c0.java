// Stand-in for the player engine's playback exception: message, cause and error code; a() names it.
package q1;

public class c0 extends Exception {
    public final int a;

    public c0(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.a = errorCode;
    }

    public String a() {
        return a == 1000 ? "ERROR_CODE_UNSPECIFIED" : "ERROR_CODE_" + a;
    }
}
