/*
 * Runs the SQL for one table on the database that DatabaseOpener opens during setup, which the
 * AbstractDbHelper constructor calls. Rows are described by TableSchema columns, each tagged with
 * a type string (TEXT, INTEGER, LONG, BOOLEAN or UNIQ) that picks how its value is read and passed
 * on. insertRow builds ContentValues for a platform insert; updateRow, queryRows and updateWhere
 * build delete, select and update SQL with the app.sql builders and run it as raw SQL.
 * Where-clause and condition values come from each column's default value.
 */
package cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sql.Column;
import app.sql.DeleteQuery;
import app.sql.SelectQuery;
import app.sql.UpdateQuery;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds the queries and runs them on the database opened by {@link DatabaseOpener}.
 */
public class SqliteHelper extends AbstractDbHelper {

    public SQLiteDatabase database;
    public SchemaInfo schemaInfo;


    public SqliteHelper(Context context, TableSchema table, int version) {
        super(context, table, version);
    }


    /**
     * Called from the superclass constructor before this class's constructor body runs; table is
     * already set by then, so its databaseName and tableName are usable, and these fields have no
     * initializers that would overwrite them.
     */
    @Override
    public void setup(Context context, int version) {
        this.schemaInfo = new SchemaInfo(table.databaseName, version, table.tableName, table);
        this.database = (new DatabaseOpener(context, schemaInfo, version)).getDatabase();
    }

    /**
     * Inserts one row: each column except UNIQ goes into ContentValues, taking its default value
     * if one is set and otherwise the column's getValue() fallback. The row id that
     * SQLiteDatabase.insert returns, -1 on failure, is printed.
     */
    public void insertRow(String table, TableSchema schema) {
        ContentValues contentValues = new ContentValues();
        ArrayList<Column> coll = schema.getColumns();

        Iterator<Column> iterator = coll.iterator();

        // The inner do-while skips UNIQ columns and finishes the method with the insert once the
        // iterator is exhausted; each pass of the outer loop adds one column.
        while (true) {
            Column col;
            do {
                if (!iterator.hasNext()) {
                    long rowId = this.database.insert(table, (String) null, contentValues);
                    System.out.println(rowId);
                    return;
                }

                col = iterator.next();
            } while (col.getType().equals("UNIQ"));

            if (col.getType().equals("TEXT")) {
                if (col.getDefaultValue() == null) {
                    contentValues.put(col.getName(), col.getValue().getValue().toString());
                } else {
                    contentValues.put(col.getName(), col.getDefaultValue().toString());
                }
            } else if (col.getType().equals("INTEGER")) {
                if (col.getDefaultValue() == null) {
                    contentValues.put(col.getName(), (Integer) col.getValue().getValue());
                } else {
                    contentValues.put(col.getName(), (Integer) col.getDefaultValue());
                }
            } else if (col.getType().equals("LONG")) {
                if (col.getDefaultValue() == null) {
                    contentValues.put(col.getName(), ((Long) col.getValue().getValue()).longValue());
                } else {
                    contentValues.put(col.getName(), ((Long) col.getDefaultValue()).longValue());
                }
            } else if (col.getType().equals("BOOLEAN")) {
                if (col.getDefaultValue() == null) {
                    contentValues.put(col.getName(), (Integer) col.getValue().getValue());
                } else {
                    // A Boolean default, such as true from put, is stored as 1, which
                    // CacheStore.query reads back as true.
                    contentValues.put(col.getName(), (Boolean) col.getDefaultValue() ? 1 : 0);
                }
            }
        }
    }

    /**
     * Builds and runs a delete on table whose where-clause is the name and default value of
     * column, cast by its type; UNIQ takes the integer path like INTEGER. A null column sets no
     * where-clause. Builder and SQL errors are printed and swallowed, so callers get no signal.
     */
    public void updateRow(String table, Column column) {
        DeleteQuery builder = new DeleteQuery(table);

        try {
            if (column != null) {
                builder.setWhereColumn(column.getName());
                if (column.getType().equals("TEXT")) {
                    builder.setWhereString((String) column.getDefaultValue());
                } else if (column.getType().equals("INTEGER")) {
                    builder.setWhereInteger((Integer) column.getDefaultValue());
                } else if (column.getType().equals("UNIQ")) {
                    builder.setWhereInteger((Integer) column.getDefaultValue());
                } else if (column.getType().equals("LONG")) {
                    builder.setWhereLong((Long) column.getDefaultValue());
                } else if (column.getType().equals("BOOLEAN")) {
                    builder.setWhereInt((Integer) column.getDefaultValue());
                }
            }

            String sql = builder.build();
            this.database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a select on table with one condition for each column whose default value is non-null,
     * chosen by type; BOOLEAN columns are sent as int conditions and UNIQ columns add none. A
     * condition that fails is printed and skipped, which drops it from the query. For example, a
     * fresh CacheSchema with only key "a" set gives a single condition on key. The caller must
     * close the returned cursor.
     */
    public Cursor queryRows(String table, TableSchema schema) {
        SelectQuery builder = new SelectQuery(table);
        ArrayList<Column> coll = schema.getColumns();

        for (Column column : coll) {
            if (column != null && column.getDefaultValue() != null) {

                if (column.getType().equals("TEXT")) {
                    try {
                        builder.addStringCondition(column.getName(), column.getType(), (String) column.getDefaultValue());
                    } catch (Exception e) {
                        System.out.println("Error : " + e.getMessage());
                    }
                } else if (column.getType().equals("INTEGER")) {
                    try {
                        builder.addIntCondition(column.getName(), column.getType(), (Integer) column.getDefaultValue());
                    } catch (Exception e) {
                        System.out.println("Error : " + e.getMessage());
                    }
                } else if (column.getType().equals("LONG")) {
                    try {
                        builder.addLongCondition(column.getName(), column.getType(), (Long) column.getDefaultValue());
                    } catch (Exception e) {
                        System.out.println("Error : " + e.getMessage());
                    }
                } else if (column.getType().equals("BOOLEAN")) {
                    try {
                        builder.addIntCondition(column.getName(), column.getType(), (Integer) column.getDefaultValue());
                    } catch (Exception e) {
                        System.out.println("Error : " + e.getMessage());
                    }
                }
            }
        }

        builder.build();
        Cursor cur = this.database.rawQuery(builder.getSql(), new String[0]);
        return cur;
    }

    /**
     * Builds an update whose set list is each TEXT, INTEGER, LONG or BOOLEAN column with a
     * non-null default value, and whose where-clause is the name and default value of column; UNIQ
     * columns are never set. Errors, including a null column, are printed and swallowed.
     */
    public void updateWhere(String table, TableSchema schema, Column column) {
        UpdateQuery builder = new UpdateQuery(table);
        String sql = null;

        try {
            ArrayList<Column> coll = schema.getColumns();

            for (Column col : coll) {
                if (col.getType().equals("TEXT")) {
                    if (col.getDefaultValue() != null) {
                        builder.addStringValue(col.getName(), col.getType(), (String) col.getDefaultValue());
                    }
                } else if (col.getType().equals("INTEGER")) {
                    if (col.getDefaultValue() != null) {
                        builder.addIntValue(col.getName(), col.getType(), (Integer) col.getDefaultValue());
                    }
                } else if (col.getType().equals("LONG")) {
                    if (col.getDefaultValue() != null) {
                        builder.addLongValue(col.getName(), col.getType(), (Long) col.getDefaultValue());
                    }
                } else if (col.getType().equals("BOOLEAN")) {
                    if (col.getDefaultValue() != null) {
                        builder.addIntValue(col.getName(), col.getType(), (Integer) col.getDefaultValue());
                    }
                }
            }

            builder.setWhereColumn(column.getName());
            if (column.getType().equals("TEXT")) {
                builder.setWhereString((String) column.getDefaultValue());
            } else if (column.getType().equals("INTEGER")) {
                builder.setWhereInteger((Integer) column.getDefaultValue());
            } else if (column.getType().equals("UNIQ")) {
                builder.setWhereInteger((Integer) column.getDefaultValue());
            } else if (column.getType().equals("LONG")) {
                builder.setWhereLong((Long) column.getDefaultValue());
            } else if (column.getType().equals("BOOLEAN")) {
                builder.setWhereInt((Integer) column.getDefaultValue());
            }

            sql = builder.build();
            this.database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
