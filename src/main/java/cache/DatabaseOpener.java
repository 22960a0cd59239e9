/*
 * Opens or creates the database file named by SchemaInfo in the app's database directory, making
 * its parent folder first. When the stored version differs from the requested one, it reopens the
 * file, records the new version and runs the drop-table SQL from getIndexSql. It then always runs
 * the create-table SQL.
 */
package cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Used to open the database and create the table.
 */
public class DatabaseOpener {

    public SQLiteDatabase database;

    public DatabaseOpener(Context context, SchemaInfo info, int version) {

        final File databaseFile = context.getDatabasePath(info.getDatabaseName());
        if (!databaseFile.getParentFile().exists()) {
            databaseFile.getParentFile().mkdirs();
        }
        database = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        if (database.getVersion() != version) {
            database.close();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
            database.setVersion(version);
            database.execSQL(info.getIndexSql());
        }
        database.execSQL(info.getCreateSql());
    }

    public SQLiteDatabase getDatabase() {
        return this.database;
    }

}
