/*
 * Keeps one SQLite table of songs queued for download, each row holding the song as Gson JSON plus
 * separate progress, status and path columns that getSong copies back onto the parsed Song. The
 * constructor opens the database, then starts two background tasks. One requeues rows with status
 * 0, 2 or 3 into OfflineDownloadSongExecutor; the other deletes files in the external offline
 * folder that have no matching row. The "downloaded" queries return rows with song_status 1, and
 * upgrading from version 1 to 2 copies those ids into OfflineDataHelper's song table on a separate
 * thread.
 */
package com.melveren.muzik.offline;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.Player;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineDownloadDataHelper {

    public SQLiteDatabase database;
    public Gson gson;
    public Context context;
    /**
     * Cached instance from getDataHelper; deleteAll also reads it directly to hand to Player.
     */
    public static OfflineDownloadDataHelper sharedInstance;

    public class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context) {
            // Version 2; a device that holds a version 1 file runs onUpgrade inside the
            // getWritableDatabase call in the constructor.
            super(context, "offlinettnetmusicv4.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // songId is TEXT, so lookups here compare strings, unlike the INTEGER ids in
            // OfflineDataHelper.
            sqLiteDatabase.execSQL("CREATE TABLE ttnetmusic ( downloadId INTEGER PRIMARY KEY AUTOINCREMENT, songId TEXT, song TEXT, song_progress INTEGER, song_status INTEGER, path INTEGER )");
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // copy the downloaded song ids into the offline song table
            if (oldVersion == 1 && newVersion == 2) {
                // onUpgrade runs inside getWritableDatabase, before the constructor assigns the
                // field, so the field is set here for getAllDownloadedSongsId to query.
                database = sqLiteDatabase;
                runMoveSongs(OfflineDownloadDataHelper.this);
            }
        }
    }

    public OfflineDownloadDataHelper(Context context) {
        this.context = context;
        gson = new Gson();
        database = new OpenHelper(context).getWritableDatabase();

        // Both tasks first sleep two seconds on a pool thread, so the constructor returns at once.
        controlOfflineDownloadList();
        controlOfflineDownloadDicrectory();
    }

    private void controlOfflineDownloadDicrectory() {
        // Without external storage read permission the folder scan is skipped entirely.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            return;

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
                final File externalDir = Environment.getExternalStorageDirectory();
                final File offlineDir = new File(externalDir, "ttnetmusic/offline");
                if (offlineDir.exists()) {
                    // Each file name is looked up as a songId; a file whose name matches no row is
                    // deleted.
                    for (File file : offlineDir.listFiles()) {
                        final String fileName = file.getName();
                        final Song song = isSongExist(fileName);
                        if (song == null) {
                            file.delete();
                        }
                    }
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static OfflineDownloadDataHelper getDataHelper(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new OfflineDownloadDataHelper(context);
        }
        return sharedInstance;
    }

    /**
     * Static entry point called from OpenHelper.onUpgrade.
     */
    public static void runMoveSongs(OfflineDownloadDataHelper dataHelper) {
        dataHelper.moveSongs();
    }

    private void moveSongs() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                List<String> list = getAllDownloadedSongsId();
                // Uses a fresh OfflineDataHelper rather than the shared one; its insertSong skips
                // ids already stored, so running this again adds no duplicates.
                OfflineDataHelper helper = new OfflineDataHelper(context);
                for (String songId : list) {
                    helper.insertSong(songId);
                }
            }
        };
        thread.start();
    }

    private void updateSong(String id, String songJson) {
        database.execSQL("UPDATE ttnetmusic SET song=? WHERE songId=?", new Object[]{songJson, id});
    }

    public void controlOfflineDownloadList() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException interruptedException) {

                }
                // Requeueing is skipped when less than 5000 ms have passed since the time stored
                // in SharedPreference: stored at 10000 with now at 13000 gives a diff of 3000, so
                // nothing is queued.
                final long lastTimeOffline = SharedPreference.getInstance(context).getOfflineDownloadtime();
                final long currentTime = System.currentTimeMillis();
                long diff = currentTime - lastTimeOffline;
                if (diff < 5000)
                    return null;

                List<Song> songList = getAllSongs();
                // Songs are requeued only when the executor reports offline use available and a
                // user is logged in.
                if (OfflineDownloadSongExecutor.getExecutor(context).isOfflineAvailable() && Login.isLogin()) {
                    for (Song song : songList) {
                        if (song.getSongStatus() == 2 || song.getSongStatus() == 3 || song.getSongStatus() == 0) {
                            // Status is reset to 0 before each add, so rows that were at 2 or 3
                            // enter the executor in the same state.
                            updateSongStatus(song.getId(), 0);
                            OfflineDownloadSongExecutor.getExecutor(context).add(song);
                        }
                    }
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void deleteAll() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                List<Song> list = getAllSongs();
                for (Song song : list) {
                    Player.getPlayer(context);
                    // The file path comes from Player for the shared instance and this song; the
                    // file is removed only if it exists, the row is removed either way.
                    File file = Player.getOfflineDownloadedSongFile(sharedInstance, song, context);
                    if (file.exists()) {
                        file.delete();
                    }
                    deleteSong(song.getId());
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void deleteSong(String id) {
        database.execSQL("DELETE FROM ttnetmusic WHERE songId=?", new Object[]{id});
    }

    public ArrayList<Song> getAllDownloadedSongs() {
        ArrayList<Song> songs = new ArrayList<>();

        // Newest downloads first by the descending autoincrement key.
        Cursor c = database.rawQuery("SELECT * FROM ttnetmusic WHERE song_status=1 ORDER BY downloadId DESC", null);
        if (c.moveToFirst()) {
            do {
                Song song = getSong(c);
                songs.add(song);
            } while (c.moveToNext());
        }
        c.close();
        return songs;
    }

    public List<String> getAllDownloadedSongsId() {
        List<String> ids = new ArrayList<>();
        Cursor c = database.rawQuery("SELECT songId FROM ttnetmusic WHERE song_status=1 ORDER BY downloadId DESC", null);
        if (c.moveToFirst()) {
            do {
                String songId = c.getString(c.getColumnIndex("songId"));
                ids.add(songId);
            } while (c.moveToNext());
        }
        c.close();
        return ids;
    }

    /**
     * Maps every songId to its status, whatever that status is.
     */
    public Map<String, Integer> getAllOfflineSongs() {
        Map<String, Integer> songs = new HashMap<>();
        String sql = "SELECT songId,song_status FROM ttnetmusic";
        Cursor c = database.rawQuery(sql, null);
        if (c.moveToFirst()) {
            do {
                String id = c.getString(c.getColumnIndex("songId"));
                int status = c.getInt(c.getColumnIndex("song_status"));
                songs.put(id, status);
            } while (c.moveToNext());
        }
        c.close();
        return songs;
    }

    public ArrayList<Song> getAllSongs() {
        ArrayList<Song> songs = new ArrayList<>();

        Cursor c = database.rawQuery("SELECT * FROM ttnetmusic ORDER BY downloadId ASC", null);
        if (c.moveToFirst()) {
            do {
                Song song = getSong(c);
                songs.add(song);
            } while (c.moveToNext());
        }
        c.close();
        return songs;
    }

    public ArrayList<Song> getDownloadedSongs(int count, int page) {
        ArrayList<Song> songs = new ArrayList<>();

        // As in OfflineDataHelper, page is a row offset, not a page number.
        Cursor c = database.rawQuery("SELECT * FROM ttnetmusic WHERE song_status=1 ORDER BY downloadId DESC  LIMIT " + count + " OFFSET " + page, null);
        if (c.moveToFirst()) {
            do {
                Song song = getSong(c);
                songs.add(song);
            } while (c.moveToNext());
        }
        c.close();
        return songs;
    }

    public int getDownloadedSongsCount() {
        // Counts rows with status 1; the long result is cast to int.
        SQLiteStatement sqLiteStatement = database.compileStatement("SELECT COUNT(songId) FROM ttnetmusic WHERE song_status=1");
        long count = sqLiteStatement.simpleQueryForLong();
        return (int) count;
    }

    /**
     * The cursor must sit on a row that includes song, song_progress, song_status and path. Those
     * columns override the values parsed from JSON, so changes made by the update methods win over
     * the stored JSON.
     */
    public Song getSong(Cursor c) {
        String jsonSong = c.getString(c.getColumnIndex("song"));
        Song song = gson.fromJson(jsonSong, Song.class);
        song.setSongDownloadProgress(c.getInt(c.getColumnIndex("song_progress")));
        song.setSongStatus(c.getInt(c.getColumnIndex("song_status")));
        song.setPath(c.getInt(c.getColumnIndex("path")));
        return song;
    }

    /**
     * Builds one placeholder per id, for three ids "(?, ?, ?)", and binds the ids as selection
     * arguments. Without sortByDate there is no ORDER BY, so rows do not follow the order of ids.
     */
    public List<Song> getSongs(String[] ids, boolean sortByDate) {
        StringBuilder in = new StringBuilder("(");
        for (int i = 0; i < ids.length; i++) {
            if (i > 0)
                in.append(", ");
            in.append("?");
        }
        in.append(")");
        String sql = "SELECT * FROM ttnetmusic WHERE songId in " + in;
        ArrayList<Song> list = new ArrayList<>();
        try {
            if (sortByDate)
                sql += " ORDER BY downloadId DESC";
            Cursor c = database.rawQuery(sql, ids);
            while (c.moveToNext()) {
                Song song = getSong(c);
                list.add(song);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Writes the whole Song to JSON and to the columns, then inserts when no row has this songId
     * and updates that row otherwise.
     */
    public void insertSong(Song song) {
        ContentValues cv = new ContentValues();
        cv.put("songId", song.getId());
        cv.put("song", gson.toJson(song));
        cv.put("song_progress", song.getSongDownloadProgress());
        cv.put("song_status", song.getSongStatus());
        cv.put("path", song.getPath());

        Song song1 = isSongExist(song.getId());
        if (song1 == null) {
            database.insert("ttnetmusic", null, cv);
        } else {
            database.update("ttnetmusic", cv, "songId=?", new String[]{String.valueOf(song.getId())});
        }
    }

    /**
     * Returns the stored Song, or null when no row matches or the query throws; insertSong and the
     * folder scan use it as an existence test.
     */
    public Song isSongExist(String songId) {
        Song song = null;
        try {
            Cursor c = database.rawQuery("SELECT * FROM ttnetmusic WHERE songId=?", new String[]{songId});
            if (c.moveToFirst()) {
                song = getSong(c);
                c.close();
            } else {
                c.close();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return song;
    }

    public void updateSongDownloadProgress(String songId, int progress) {
        database.execSQL("UPDATE ttnetmusic SET song_progress=? WHERE songId=?", new Object[]{progress, songId});
    }

    public void updateSongStatus(String songId, int status) {
        database.execSQL("UPDATE ttnetmusic SET song_status=? WHERE songId=?", new Object[]{status, songId});
    }

    /**
     * Writes its int argument into the path column.
     */
    public void updateSongPath(String songId, int status) {
        database.execSQL("UPDATE ttnetmusic SET path=? WHERE songId=?", new Object[]{status, songId});
    }
}
