// Stand-in for the SQLite wrapper's query: its SQL text.
package sqlite;

public class Query {

    public final String sql;

    public Query(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
