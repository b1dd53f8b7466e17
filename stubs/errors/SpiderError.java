// Stand-in for the spider's error: its message is shown as the detail error.
package errors;

public class SpiderError extends Exception {

    public SpiderError(String message) {
        super(message);
    }
}
