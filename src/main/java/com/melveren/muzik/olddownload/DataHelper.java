/*
 * Keeps the legacy download list in a local SQLite table, downloaddb, which is opened once through
 * the nested OpenHelper and shared through the static instance. Rows are added with insertSong,
 * change state through updateSongResult and updateSongStatus, are read back as DownloadModel
 * objects by the query methods, and are removed with deleteSong. Every read maps columns by
 * position, so the column order created in onCreate (id, songId, performerName, songName,
 * songResult, songStatus) must match the getInt/getString indexes.
 */
package com.melveren.muzik.olddownload;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataHelper {

    /**
     * These values are stored in songResult, and getDownloadedSong selects only rows holding
     * RESULT_SUCCESS.
     */
    public static final int RESULT_FAILED = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_DOWNLOADING = 2;
    public static final int RESULT_DOWNLOADWAITING = 3;

    /**
     * Created on first use by getDataHelper, and the database is opened with the Context passed on
     * that first call.
     */
    public static DataHelper instance;

    public SQLiteDatabase db;

    public DataHelper(Context context) {
        OpenHelper helper = new OpenHelper(context);
        // getWritableDatabase runs onCreate the first time, so the table exists before any query
        // below runs.
        db = helper.getWritableDatabase();
    }

    /**
     * Not synchronized, so two threads calling this together on first use could each build a
     * helper.
     */
    public static DataHelper getDataHelper(Context context) {
        if (instance == null)
            instance = new DataHelper(context);
        return instance;
    }

    public ArrayList<DownloadModel> getDownloadedSong() {
        Cursor c;
        ArrayList<DownloadModel> downloads = new ArrayList<>();

        // The constant is joined in as an int, so the query reads songResult=1.
        c = db.rawQuery("SELECT * FROM downloaddb WHERE songResult=" + RESULT_SUCCESS, null);
        // moveToFirst returns false on an empty result, and the method then returns an empty list
        // rather than null.
        if (c.moveToFirst()) {
            do {
                DownloadModel download = new DownloadModel();
                download.downloadId = c.getInt(0);
                download.songId = c.getString(1);
                download.performerName = c.getString(2);
                download.songName = c.getString(3);
                download.songResult = c.getInt(4);
                download.songStatus = c.getInt(5);
                downloads.add(download);
            } while (c.moveToNext());
        }

        return downloads;
    }

    /**
     * Maps rows the same way as getDownloadedSong but without a filter, so rows in every result
     * state are returned.
     */
    public ArrayList<DownloadModel> getAllDownloadSong() {
        Cursor c;
        ArrayList<DownloadModel> downloads = new ArrayList<>();

        c = db.rawQuery("SELECT * FROM downloaddb", null);
        if (c.moveToFirst()) {
            do {
                DownloadModel download = new DownloadModel();
                download.downloadId = c.getInt(0);
                download.songId = c.getString(1);
                download.performerName = c.getString(2);
                download.songName = c.getString(3);
                download.songResult = c.getInt(4);
                download.songStatus = c.getInt(5);
                downloads.add(download);
            } while (c.moveToNext());
        }

        return downloads;
    }

    public void insertSong(String songId, String songName, String performerName) {
        // New rows start with songResult 0 (RESULT_FAILED) and songStatus 0, and downloadId comes
        // from AUTOINCREMENT.
        db.execSQL("INSERT INTO downloaddb (songId,songName,performerName,songResult,songStatus) VALUES " +
                "(?,?,?,0,0)", new Object[]{songId, songName, performerName});
    }

    /**
     * Removes every row with this songId, because the schema does not make songId unique.
     */
    public void deleteSong(String songId) {
        db.execSQL("DELETE FROM downloaddb WHERE songId=?", new Object[]{songId});
    }

    public void updateSongResult(String songId, int result) {
        // result is an int, so the joined text is always a plain number, while songId is bound as
        // a parameter.
        db.execSQL("UPDATE downloaddb SET songResult=" + result + " WHERE songId=?", new Object[]{songId});
    }

    public void updateSongStatus(String songId, int status) {
        db.execSQL("UPDATE downloaddb SET songStatus=" + status + " WHERE songId=?", new Object[]{songId});
    }

    /**
     * Returns only the first row with this songId, or null when there is none.
     */
    public DownloadModel isSongExist(String songId) {
        // a null id never matches a row
        if (songId == null)
            return null;
        Cursor c = db.rawQuery("SELECT * FROM downloaddb WHERE songId=?", new String[]{songId});
        if (c.moveToFirst()) {
            DownloadModel download = new DownloadModel();
            download.downloadId = c.getInt(0);
            download.songId = c.getString(1);
            download.performerName = c.getString(2);
            download.songName = c.getString(3);
            download.songResult = c.getInt(4);
            download.songStatus = c.getInt(5);
            return download;
        }
        return null;
    }

    public static class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context) {
            // Schema version 1, and raising it triggers onUpgrade.
            super(context, "ttnetmusic.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL("CREATE TABLE downloaddb ( downloadId INTEGER PRIMARY KEY AUTOINCREMENT, songId TEXT, performerName TEXT, songName TEXT, songResult INTEGER, songStatus INTEGER )");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops the table and recreates it, so every stored row is lost.
            db.execSQL("DROP TABLE IF EXISTS downloaddb");
            onCreate(db);
        }
    }

}
