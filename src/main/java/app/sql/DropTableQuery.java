/*
 * Produces a DROP TABLE IF EXISTS statement entirely in the constructor; build only returns it.
 */
package app.sql;

public class DropTableQuery extends QueryBuilder{
    public DropTableQuery(String table) {
        super(table);
        sql.append("DROP TABLE IF EXISTS  " + table);
    }

    public String build() {
        return sql.toString();
    }
}
