package app.sql;

import java.util.ArrayList;

/**
 * Subclasses begin sql in their constructor and append the remaining clauses to the same buffer in
 * build.
 */
public abstract class QueryBuilder {
    public StringBuilder sql = new StringBuilder();
    public String table;
    public ArrayList<Column> columns = new ArrayList<>();

    public QueryBuilder(String table) {
        this.table = table;
    }

    public String getSql() {
        return sql.toString();
    }

    // Doubles embedded double quotes so a value stays inside its quoted literal
    static String escape(Object value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }
}
