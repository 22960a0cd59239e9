/*
 * Builds a CREATE TABLE IF NOT EXISTS statement from columns added in order.
 */
package app.sql;

public class CreateTableQuery extends QueryBuilder{
    public boolean autoIncrement;
    public boolean primaryKey;

    public CreateTableQuery(String table) {
        super(table);
        sql.append("CREATE " + "TABLE " + "IF NOT EXISTS " + table);
    }

    /**
     * The current autoIncrement and primaryKey settings are copied into each column as it is
     * added, so the setters must be called before addColumn for them to apply.
     */
    public void addColumn(String column, String type) {
        Column c = new Column(column, type);
        c.setAutoIncrement(autoIncrement);
        c.setPrimaryKey(primaryKey);
        columns.add(c);
    }
    public String build() {
        sql.append(" (");
        for (int i = 0 ;i < columns.size(); i++) {
            // "UNIQ" columns become integer key columns
            if (columns.get(i).getType().equals("UNIQ")) {
                sql.append(" " + columns.get(i).getName() + " INTEGER");
                // Key flags are written only for UNIQ columns; any other type is emitted as just
                // its name and type.
                if (columns.get(i).isPrimaryKey()) {
                    sql.append(" PRIMARY KEY ");
                }
                if (columns.get(i).isAutoIncrement()) {
                    sql.append(" AUTOINCREMENT ");
                }
            } else {
                sql.append(" " + columns.get(i).getName() + " " + columns.get(i).getType());
            }
            // Commas go between entries with none after the last, so columns a TEXT and b INTEGER
            // give " ( a TEXT, b INTEGER)".
            if (i != columns.size() - 1) {
                sql.append(",");
            }
        }
        sql.append(")");

        return sql.toString();
    }

    public void setAutoIncrement(boolean autoIncrement) {
        this.autoIncrement = autoIncrement;
    }

    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }
}
