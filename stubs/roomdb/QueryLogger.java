// Stand-in for the database library's query-logging wrapper; hands each query to its callback.
package roomdb;

public class QueryLogger {

    public final QueryHooks.Callback callback;

    public QueryLogger(QueryHooks.Callback callback) {
        this.callback = callback;
    }
}
