/*
 * Builds SELECT * FROM a table and joins its equality conditions with AND; each condition's value
 * is stored as a column default.
 */
package app.sql;

public class SelectQuery extends QueryBuilder{
    public SelectQuery(String table) {
        super(table);
        sql.append("SELECT * " + "FROM " + table);
    }

    public void addIntCondition(String column, String type, int value) {
        columns.add(new Column(column, type, value));
    }

    public void addLongCondition(String column, String type, long value) {
        columns.add(new Column(column, type, value));
    }

    public void addStringCondition(String column, String type, String value) {
        Value<String> stringValue = new Value<>(value);
        columns.add(new Column(column, type, stringValue.getValue()));
    }

    public String build() {
        // With no conditions there is no WHERE clause, so every row is selected.
        if (columns.size() > 0) {
            sql.append(" WHERE ");
        }
        for (int i = 0; i < columns.size(); i++) {
            sql.append(columns.get(i).getName());
            sql.append(" = ");
            // Every value, numbers included, is written quoted and escaped, as in age = "30" AND
            // name = "x".
            sql.append("\"");
            sql.append(escape(columns.get(i).getDefaultValue()));
            sql.append("\"");
            if (i != columns.size() - 1) {
                sql.append(" AND ");
            }
        }

        return sql.toString();
    }
}
