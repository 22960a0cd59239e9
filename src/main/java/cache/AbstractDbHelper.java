/*
 * Base for table helpers: the constructor stores the table, sets version to 1 and passes the
 * caller's version on to the subclass's setup.
 */
package cache;

import android.content.Context;

/**
 * Base class of {@link SqliteHelper}.
 */

public abstract class AbstractDbHelper {
    public TableSchema table;
    public int version;

    public AbstractDbHelper(Context context, TableSchema table, int version) {
        this.version = 1;
        this.table = table;
        setup(context, version);
    }

    public abstract void setup(Context context, int version);
}
