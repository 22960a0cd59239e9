/*
 * Holds the database name, version, table name and TableSchema for one table and turns them into
 * SQL text. getCreateSql rebuilds a CreateTableQuery on every call, adding each column by name and
 * type and passing the primary-key and auto-increment flags of the UNIQ column. getIndexSql
 * rebuilds a DropTableQuery for the same table. Any builder failure is rethrown as a
 * RuntimeException.
 */
package cache;

import app.sql.Column;
import app.sql.CreateTableQuery;
import app.sql.DropTableQuery;

import java.util.ArrayList;

/**
 * Extract all the metadata information.
 */
public class SchemaInfo {

    public CreateTableQuery createBuilder;
    public DropTableQuery indexBuilder;
    public String tableName;
    public String databaseName;
    public TableSchema table;
    public int version;


    public SchemaInfo(String databaseName, int version, String tableName, TableSchema table) {
        this.databaseName = databaseName;
        this.version = version;
        this.table = table;
        this.tableName = tableName;
    }

    public void buildCreateTable(String tableName, TableSchema schema) {
        createBuilder = new CreateTableQuery(tableName);

        try {
            ArrayList<Column> columns = schema.getColumns();
            for (Column col : columns) {
                if (col.getType().equals("UNIQ")) {
                    createBuilder.setAutoIncrement(col.isAutoIncrement());
                    createBuilder.setPrimaryKey(col.isPrimaryKey());
                    createBuilder.addColumn(col.getName(), col.getType());
                } else {
                    createBuilder.addColumn(col.getName(), col.getType());
                }
            }
            createBuilder.build();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void ensureIndex(String tableName) {
        this.indexBuilder = new DropTableQuery(tableName);

        try {
            this.indexBuilder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Returns drop-table SQL for tableName; DatabaseOpener runs it only when the stored version
     * differs, and before the create-table SQL.
     */
    public String getIndexSql() {
        this.ensureIndex(tableName);
        return this.indexBuilder.getSql();
    }

    /**
     * Create a new create table query.
     *
     * @return a string query.
     */
    public String getCreateSql() {
        this.buildCreateTable(tableName, table);
        return this.createBuilder.getSql();
    }

    public String getDatabaseName() {
        return this.databaseName;
    }

}
