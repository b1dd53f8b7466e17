// Stand-in for the player engine's parser exception.
package q1;

import java.io.IOException;

public class a0 extends IOException {
    public a0(String message, Throwable cause) {
        super(message, cause);
    }

    public static a0 c(String message, Throwable cause) {
        return new a0(message, cause);
    }
}
