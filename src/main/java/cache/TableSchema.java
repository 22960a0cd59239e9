package cache;

import app.sql.Column;

import java.util.ArrayList;

/**
 * Used as a base for table creation.
 */
public class TableSchema {

    public String tableName;

    public String databaseName;

    /**
     * The order of this list drives how create, insert, query and update statements are built.
     */
    public ArrayList<Column> columns = new ArrayList<>();

    public ArrayList<Column> getColumns() {
        return columns;
    }
}
