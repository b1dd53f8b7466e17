// Stand-in for the QuickJS value converter; Java values pass to JS as they are.
package convert;

public final class JsConverter {

    public static Object toJs(Object value) {
        return value;
    }
}
