/*
 * Keeps stream logs in a local SQLite table so they can be sent later. One shared instance opens a
 * writable database through the inner helper, which creates the logstream table on first use.
 * insertLogStream adds rows, getLogStreams reads a limited batch into models, and deleteLogStream
 * removes a row by its generated id once the caller has uploaded it.
 */
package app.player;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melveren.muzik.models.OfflineLogStreamModel;

import java.util.ArrayList;

public class OfflineLogStore {

    /**
     * Shared instance created lazily by getInstance; it keeps the Context passed on the first
     * call.
     */
    public static OfflineLogStore instance;

    public Context context;

    public SQLiteDatabase database;

    /**
     * Opening the writable database here runs the helper's onCreate on first use, so the table
     * exists before any read or write.
     */
    public OfflineLogStore(Context context){
        this.context = context;

        OfflineLogDbHelper offlineLogDbHelper = new OfflineLogDbHelper(context);
        database = offlineLogDbHelper.getWritableDatabase();
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static OfflineLogStore getInstance(Context context){
        if(instance == null){
            instance = new OfflineLogStore(context);
        }
        return instance;
    }

    public void deleteLogStream(int logStreamId){
        String query = "DELETE FROM logstream WHERE logstreamId=" + logStreamId;
        database.execSQL(query);
    }


    /**
     * Reads at most count rows with no ORDER BY, so the order of the batch is left to SQLite. An
     * empty table gives an empty list, never null.
     */
    public ArrayList<OfflineLogStreamModel> getLogStreams(int count){

        ArrayList<OfflineLogStreamModel> logStreamModels = new ArrayList<>();

        String query = "SELECT * FROM logstream LIMIT " + count;

        Cursor cursor = database.rawQuery(query, null);
        // moveToFirst is false on an empty result, which skips the loop entirely.
        if(cursor.moveToFirst()){
            do{
                OfflineLogStreamModel logStreamModel = new OfflineLogStreamModel();
                logStreamModel.setLogStreamId(cursor.getInt(cursor.getColumnIndex("logstreamId")));
                logStreamModel.setSongId(cursor.getString(cursor.getColumnIndex("songId")));
                logStreamModel.setStreamTime(cursor.getLong(cursor.getColumnIndex("stream_time")));
                logStreamModel.setSecondStreamTime(cursor.getLong(cursor.getColumnIndex("second_stream_time")));
                logStreamModel.setThirdStreamTime(cursor.getLong(cursor.getColumnIndex("third_stream_time")));

                logStreamModels.add(logStreamModel);
            }
            while (cursor.moveToNext());
        }
        cursor.close();

        return logStreamModels;
    }

    /**
     * logstreamId is left out so the AUTOINCREMENT key assigns it; callers only learn the id when
     * rows are read back.
     */
    public void insertLogStream(OfflineLogStreamModel logStreamModel){

        ContentValues values = new ContentValues();
        values.put("songId", logStreamModel.getSongId());
        values.put("stream_time", logStreamModel.getStreamTime());
        values.put("second_stream_time", logStreamModel.getSecondStreamTime());
        values.put("third_stream_time", logStreamModel.getThirdStreamTime());

        database.insert("logstream", null, values);
    }


    public class OfflineLogDbHelper extends SQLiteOpenHelper {

        public OfflineLogDbHelper(Context context) {
            super(context, "offlinelogstreamttnetmusicv4.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String logQuery = "CREATE TABLE logstream ( " +
                    "logstreamId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "songId TEXT, " +
                    "stream_time INTEGER, " +
                    "second_stream_time INTEGER, " +
                    "third_stream_time INTEGER " +
                    ") ";
            db.execSQL(logQuery);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }


}
