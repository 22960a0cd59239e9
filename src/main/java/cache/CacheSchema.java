/*
 * Describes the cache_data table in cache.db as nine columns, each kept in a named field and
 * appended in order to the inherited columns list that SchemaInfo and SqliteHelper iterate.
 * Callers fill the column default values of a fresh instance to describe a row to insert or the
 * conditions of a query, and CacheEntry reads rows back into the same layout.
 */
package cache;

import app.sql.Column;

/**
 * A schema class used for the cache
 */
public class CacheSchema extends TableSchema {

    public Column cacheGroupColumn;
    public Column dataColumn;
    public Column expireTimeColumn;
    public Column infinityColumn;
    public Column keyColumn;
    public Column parentColumn;
    public Column uidColumn;
    public Column userIdColumn;
    public Column savedColumn;

    public CacheSchema() {
        this.tableName = "cache_data";
        this.databaseName = "cache.db";
        uidColumn = new Column(
                "uid",
                "UNIQ"
        );
        // The UNIQ type makes SchemaInfo pass these key flags to the create query and makes
        // insertRow skip this column, leaving the uid to the database.
        uidColumn.setPrimaryKey(true);
        uidColumn.setAutoIncrement(true);
        columns.add(uidColumn);
        dataColumn = new Column(
                "data",
                "TEXT"
        );
        columns.add(dataColumn);
        keyColumn = new Column(
                "key",
                "TEXT"
        );
        columns.add(keyColumn);
        infinityColumn = new Column(
                "infinity",
                "BOOLEAN"
        );
        infinityColumn.setIntValue(0);
        columns.add(infinityColumn);

        cacheGroupColumn = new Column(
                "cachegroup",
                "INTEGER"
        );
        cacheGroupColumn.setIntValue(0);
        columns.add(cacheGroupColumn);

        parentColumn = new Column(
                "parent",
                "INTEGER"
        );
        parentColumn.setIntValue(0);
        columns.add(parentColumn);

        userIdColumn = new Column(
                "userid",
                "TEXT"
        );

        // CacheStore.query reads the string "-1" back as a row without a user id.
        userIdColumn.setStringValue("-1");
        columns.add(userIdColumn);

        expireTimeColumn = new Column(
                "expiretime",
                "LONG"
        );
        columns.add(expireTimeColumn);

        savedColumn = new Column(
                "saved",
                "BOOLEAN"
        );
        savedColumn.setIntValue(0);
        columns.add(savedColumn);
    }

    public Column getCacheGroupColumn() {
        return cacheGroupColumn;
    }

    public Column getDataColumn() {
        return dataColumn;
    }

    public Column getExpireTimeColumn() {
        return expireTimeColumn;
    }

    public Column getInfinityColumn() {
        return infinityColumn;
    }

    public Column getKeyColumn() {
        return keyColumn;
    }

    public Column getParentColumn() {
        return parentColumn;
    }

    public Column getSavedColumn() {
        return savedColumn;
    }

    public Column getUidColumn() {
        return uidColumn;
    }

    public Column getUserIdColumn() {
        return userIdColumn;
    }
}
