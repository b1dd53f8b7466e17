// Stand-in for the player engine's playback exception: message, cause and error code; a() names the code.
package q1;

public class c0 extends Exception {
    public final int a;

    public c0(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.a = errorCode;
    }

    public String a() {
        switch (a) {
            case 1000: return "ERROR_CODE_UNSPECIFIED";
            case 2001: return "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
            case 2004: return "ERROR_CODE_IO_BAD_HTTP_STATUS";
            case 3001: return "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
            case 3002: return "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
            case 3003: return "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
            case 4003: return "ERROR_CODE_DECODING_FAILED";
            default: return "ERROR_CODE_" + a;
        }
    }
}
