// Stand-in for the database library's query callback hooks.
package roomdb;

public final class QueryHooks {

    public interface Callback {
        void onQuery();
    }
}
