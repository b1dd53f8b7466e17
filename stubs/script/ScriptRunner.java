// Stand-in for the JS script host: the session whose value is handed to JS callbacks.
package script;

public class ScriptRunner {

    public final Session session = new Session();

    public static class Session {
        public Object value;
    }
}
