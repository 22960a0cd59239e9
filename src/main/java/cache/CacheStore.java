/*
 * Turns cache operations into row inserts, deletes, updates and queries on cache_data through a
 * SqliteHelper opened with version 5. query reads every matching row into a CacheEntry, then keeps
 * only rows that are not expired and whose user id is unset or equals the requested one;
 * filterExpired deletes expired rows by uid unless they are flagged saved. Deletes and updates are
 * keyed by a column from a fresh CacheSchema whose default value holds the key or uid.
 */
package cache;

import android.content.Context;
import android.database.Cursor;

import app.sql.Column;
import app.sql.Value;

import java.util.ArrayList;

public class CacheStore {

    public SqliteHelper helper;

    public CacheStore(Context context, CacheSchema schema) {
        this.helper = new SqliteHelper(context, schema, 5);
    }

    /**
     * Delete a row of the given key
     *
     * @param key
     */
    public void insertKey(String key) {
        // updateRow builds a delete on cache_data with this column's name and default value as the
        // where-clause, so every row with this key is removed; using a fresh schema leaves other
        // schemas untouched.
        Column column = new CacheSchema().getKeyColumn();
        column.setDefaultValue(new Value<>(key));
        helper.updateRow("cache_data", column);
    }

    /**
     * Delete a row of the given UID
     *
     * @param uid
     */
    public void insertUid(int uid) {
        // The same delete, keyed by uid; updateRow reads UNIQ values as Integer.
        Column column = new CacheSchema().getUidColumn();
        column.setDefaultValue(new Value<>(uid));
        helper.updateRow("cache_data", column);
    }

    /**
     * Save the cache schema data into a database.
     *
     * @param schema
     */
    public void delete(CacheSchema schema) {
        // insertRow adds the non-uid column values of schema as one new row.
        helper.insertRow("cache_data", schema);
    }

    /**
     * Query the give schema in a table.
     * Will also update if the schemas expire.
     *
     * @param schema
     * @return {@link ArrayList} of {@link CacheEntry}
     */
    public ArrayList<CacheEntry> query(CacheSchema schema) {
        Cursor cur = helper.queryRows("cache_data", schema);
        ArrayList<CacheEntry> entries = new ArrayList<>();

        while (cur.moveToNext()) {
            CacheEntry entry = new CacheEntry();
            entry.getUidColumn().setDefaultValue(new Value<>(cur.getInt(cur.getColumnIndexOrThrow(entry.getUidColumn().getName()))));
            entry.getParentColumn().setDefaultValue(new Value<>(cur.getInt(cur.getColumnIndexOrThrow(entry.getParentColumn().getName()))));
            entry.getCacheGroupColumn().setDefaultValue(new Value<>(cur.getInt(cur.getColumnIndexOrThrow(entry.getCacheGroupColumn().getName()))));
            entry.getKeyColumn().setDefaultValue(new Value<>(cur.getString(cur.getColumnIndexOrThrow(entry.getKeyColumn().getName()))));
            // Rows stored with the "-1" marker keep a null user id, which the filter below treats
            // as shared by all users.
            String userId = cur.getString(cur.getColumnIndexOrThrow(entry.getUserIdColumn().getName()));
            if (!userId.equals("-1")) {
                entry.getUserIdColumn().setDefaultValue(new Value<>(userId));
            }
            entry.getDataColumn().setDefaultValue(new Value<>(cur.getString(cur.getColumnIndexOrThrow(entry.getDataColumn().getName()))));
            // Flags are stored as integers, and only 1 reads back as true.
            int bool = cur.getInt(cur.getColumnIndexOrThrow(entry.getInfinityColumn().getName()));
            boolean value = bool == 1;
            entry.getInfinityColumn().setDefaultValue(new Value<>(value));
            entry.getExpireTimeColumn().setDefaultValue(new Value<>(cur.getLong(cur.getColumnIndexOrThrow(entry.getExpireTimeColumn().getName()))));
            int savedInt = cur.getInt(cur.getColumnIndexOrThrow(entry.getSavedColumn().getName()));
            boolean saved = savedInt == 1;
            entry.getSavedColumn().setDefaultValue(new Value<>(saved));
            entries.add(entry);
        }
        cur.close();
        ArrayList<CacheEntry> validData = new ArrayList<>();
        for (CacheEntry cached : entries) {
            // A row's user id must equal the requested one; with no requested user id the
            // comparison is against null, so only rows without a user id survive.
            if (cached.getUserIdColumn().getDefaultValue() != null) {
                if (cached.getUserIdColumn().getDefaultValue().equals(schema.getUserIdColumn().getDefaultValue())) {
                    CacheEntry valid = filterExpired(cached);
                    if (valid != null) {
                        validData.add(valid);
                    }
                } else {
                    continue;
                }
            } else {
                // Entries without a user id.
                CacheEntry valid = filterExpired(cached);
                if (valid != null) {
                    validData.add(valid);
                }
            }
        }
        return validData;
    }

    /**
     * Will filter the expired column and delete rows that's expired
     *
     * @param entry
     */
    public CacheEntry filterExpired(CacheEntry entry) {
        CacheEntry result = entry;
        // Rows flagged infinity never expire. Otherwise an expiry 1000 ms before now gives a
        // remaining time of -1000, so null is returned and, unless the row is saved, it is deleted
        // by uid.
        if (((Boolean) entry.getInfinityColumn().getDefaultValue()) == false) {
            // Check the expired time for the data.
            if (entry.getRemainingTime() < 0) {
                if ((Boolean) entry.getSavedColumn().getDefaultValue() == false) {
                    insertUid((Integer) entry.getUidColumn().getDefaultValue());
                }
                result = null;
            }
        }
        return result;
    }

    /**
     * Updates the data column of the given ID
     *
     * @param uid
     * @param data
     */
    public void updateData(int uid, String data) {
        // Only the data column has a default value, so updateWhere sets just data; the uid column
        // from a second fresh schema forms the where-clause.
        CacheSchema schema = new CacheSchema();
        schema.getDataColumn().setDefaultValue(new Value<>(data));
        Column column = new CacheSchema().getUidColumn();
        column.setDefaultValue(new Value<>(uid));
        helper.updateWhere("cache_data", schema, column);
    }
}
