/*
 * Stores per-song download records in a local SQLite table and maintains the audio files those
 * records point to. One shared instance, created through getDataHelper, opens the database on
 * construction. It then schedules a background pass that resets interrupted downloads, and an
 * upgrade from schema version 1 schedules a conversion of old-format files. Each row keeps the
 * song as Gson JSON beside separate progress, status and path columns, and getSong lays those
 * columns over the parsed song. Audio lives either in app-private storage under "download" plus
 * the id or in a folder on external storage, chosen by the path value.
 */
package com.melveren.muzik.download;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Song;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DownloadDataHelper {

    /**
     * The context passed to the first getDataHelper call; it is used for storage paths, permission
     * checks and preferences.
     */
    public Context context;

    public static DownloadDataHelper instance;
    public Gson gson;
    public SQLiteDatabase database;

    public DownloadDataHelper(Context context) {
        this.context = context;
        gson = new Gson();

        // Opening the database may run onCreate or onUpgrade before this field is assigned.
        database = new OpenHelper(context).getWritableDatabase();
        controlDownloadList();
    }

    public class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context) {
            // Version 2 of the schema; on a device that holds version 1, getWritableDatabase calls
            // onUpgrade.
            super(context, "ttnetmusicv4.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // song_status holds the DownloadSong codes (0 failed, 1 done, 2 downloading, 3
            // waiting), and path holds 0 for app-private or 1 for external storage.
            final String CREATE_TABLE = "CREATE TABLE " + "ttnetmusic" + " ( " +
                    "downloadId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "songId TEXT, " +
                    "song TEXT, " +
                    "song_progress INTEGER, " +
                    "song_status INTEGER, " +
                    "path INTEGER )";

            db.execSQL(CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only the step from 1 to 2 does anything; the table is left as it is, and the stored
            // files are rewritten in the background.
            if (oldVersion == 1 && newVersion == 2) {
                convertVersion1Song();
            }

        }
    }

    /**
     * Lazily creates the shared instance; later calls ignore their context argument and return the
     * first instance.
     */
    public static DownloadDataHelper getDataHelper(Context context) {
        if (instance == null) {
            instance = new DownloadDataHelper(context);
        }

        return instance;
    }


    // Deletes files in the external download folder that have no database entry
    @SuppressLint("StaticFieldLeak")
    private void controlDownloadDicrectory() {

        // Without read permission the external folder cannot be listed, so the scan is skipped
        // entirely.
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!(permissionCheck == PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path, "ttnetmusic/downloads");

                if (dir.exists()) {
                    for (File file : dir.listFiles()) {
                        // Each file name is looked up as a songId, so a file survives only when a
                        // row with exactly that id exists.
                        String id = file.getName();
                        if (isSongExist(id) == null) {
                            file.delete();
                        }
                    }

                }

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Marks downloads left in progress or waiting as failed, unless a download was active in the last 5 seconds
    @SuppressLint("StaticFieldLeak")
    public void controlDownloadList() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {

                // The DownloadSong watchdog calls setDownloadTime about once a second while a
                // transfer runs. When the stored time is less than 5000 ms old, the rows are left
                // alone, so a live download is not marked failed.
                long last = SharedPreference.getInstance(context).getDownloadtime();
                if (System.currentTimeMillis() - last < 5000){
                    return null;
                }

                for (Song song : getAllSongs()) {
                    if (song.getSongStatus() == 2 || song.getSongStatus() == 3){
                        updateSongStatus(song.getId(),0);
                    }

                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void convertVersion1Song() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                try {

                    // The loop uses database and, through getSongFile, instance. Both are assigned
                    // only after getWritableDatabase returns and getDataHelper stores the new
                    // object, so the pass waits 2000 ms first.
                    Thread.sleep(2000);
                    // Only status 1 rows, the finished downloads, have files to convert; a failure
                    // on any song ends the remaining ones through the single catch.
                    ArrayList<Song> songs = getAllDownloadedSongs();
                    for (Song song : songs) {
                        File file = getSongFile(DownloadDataHelper.this, song);
                        if (file.exists()) {
                            convertLegacySongFile(DownloadDataHelper.this, file, song);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static File getSongFile(DownloadDataHelper downloadDataHelper, Song song) {
        return downloadDataHelper.getDownloadedSongFile(song);
    }

    public static void convertLegacySongFile(DownloadDataHelper downloadDataHelper, File file, Song song) {
        downloadDataHelper.convertVersion1SongFile(file, song);
    }

    // Version 1 files: the first 256000 bytes hold the audio in every odd byte, the rest is plain
    private void convertVersion1SongFile(File file, Song song) {
        byte[] bytes;

        try {
            // Example: a 300000-byte file gives b 172000 bytes. Odd indexes 1 to 255999 fill
            // b[0..127999], and bytes 256000 to 299999 fill b[128000..171999].
            bytes = new byte[(int) file.length()];

            FileInputStream fin = new FileInputStream(file);
            fin.read(bytes);

            // Keeping only every second byte of the first 256000 drops 128000 bytes, which sets
            // this size.
            byte[] b = new byte[bytes.length - 128000];

            for (int i = 0; i < bytes.length; i++) {
                // The method expects at least 256000 bytes. Shorter files produce a negative size
                // or an index outside b; the catch prints the error, and the delete below is never
                // reached.
                if (i < 256000) {
                    if (i % 2 == 1) {
                        b[i / 2] = bytes[i];
                    }
                } else {
                    b[i - 128000] = bytes[i];
                }
            }


            // Path 1 is external storage; the converted copy gets the name_performer_id.mp3 form
            // that DownloadSong also writes.
            if (song.getPath() == 1) {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path, "ttnetmusic/downloads");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                String fileName = song.getName() + "_" + song.getPerformer().getName() + "_" + song.getId() + ".mp3";
                File sfile = resolveInside(dir, fileName);


                FileOutputStream fos = new FileOutputStream(sfile);
                fos.write(b);

                fos.flush();
                fos.close();

            } else {
                // Path 0 goes to app-private storage under "download" plus the id.
                FileOutputStream fos = context.openFileOutput("download" + song.getId(), Context.MODE_PRIVATE);

                fos.write(b);
                fos.close();
            }


            // Any exception earlier in the method skips this delete, so the original file stays.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Needs a stored row for the song, because a null from isSongExist leaves nothing to call
     * getPath on. The row's path, not the Song argument's, picks the location, and an external
     * song resolves to its bare id inside the download folder.
     */
    private File getDownloadedSongFile(Song song) {
        File songFile;


        if (instance.isSongExist(song.getId()).getPath() == 0) {

            songFile = resolveInside(context.getFilesDir(), "download" + song.getId());
        } else {
            File path = Environment.getExternalStorageDirectory();
            File dir = new File(path, "ttnetmusic/downloads");

            songFile = resolveInside(dir, song.getId());

        }


        return songFile;
    }

    private static File resolveInside(File dir, String name) {
        File file = new File(dir, name);
        try {
            // The trailing separator stops a sibling folder that shares the prefix, such as
            // downloads2 beside downloads, from passing. A name like "../x" canonicalises outside
            // dir and is rejected with an unchecked IllegalArgumentException.
            String base = dir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(name, e);
        }
        throw new IllegalArgumentException("File name outside of folder: " + name);
    }


    /**
     * Upsert keyed on songId: an existing row is overwritten in full, and a new row gets the next
     * downloadId, which the lists sort newest first.
     */
    public void insertSong(Song song) {
        ContentValues values = new ContentValues();
        values.put("songId", song.getId());
        values.put("song", gson.toJson(song));
        values.put("song_progress", song.getSongDownloadProgress());
        values.put("song_status", song.getSongStatus());
        values.put("path", song.getPath());

        if (isSongExist(song.getId()) == null) {
            database.insert("ttnetmusic", null, values);
        } else {
            database.update("ttnetmusic", values, "songId=?", new String[]{String.valueOf(song.getId())});
        }
    }

    public void updateSongDownloadProgress(String downloadId, int progress) {
        // The int is joined into the SQL text, while the id is bound as a parameter.
        database.execSQL("UPDATE ttnetmusic SET song_progress=" + progress + " WHERE songId=?", new Object[]{downloadId});
    }

    public void updateSongStatus(String downloadId, int status) {
        database.execSQL("UPDATE ttnetmusic SET song_status=" + status + " WHERE songId=?", new Object[]{downloadId});
    }

    public void updateSong(String downloadId, String newSong) {
        database.execSQL("UPDATE ttnetmusic SET song=? WHERE songId=?", new Object[]{newSong, downloadId});
    }

    public void deleteSong(String downloadId) {
        database.execSQL("DELETE FROM ttnetmusic WHERE songId=?", new Object[]{downloadId});
    }

    public ArrayList<Song> getAllDownloadedSongs() {
        ArrayList<Song> list = new ArrayList<Song>();

        // Status 1 is success; the newest downloads come first.
        Cursor cursor = database.rawQuery("SELECT * FROM ttnetmusic WHERE song_status=1 ORDER BY downloadId DESC", null);

        if (cursor.moveToFirst()) {
            do {
                list.add(getSong(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    public ArrayList<Song> getDownloadSongs(int limit, int offset) {

        ArrayList<Song> list = new ArrayList<Song>();
        // Pages newest first; for example, limit 20 with offset 40 returns the 41st to 60th most
        // recent rows.
        Cursor cursor = database.rawQuery("SELECT * FROM ttnetmusic ORDER BY downloadId DESC " + " LIMIT " + limit + " OFFSET " + offset, null);

        if (cursor.moveToFirst()) {
            do {
                list.add(getSong(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    public ArrayList<Song> getAllSongs() {
        ArrayList<Song> list = new ArrayList<Song>();
        Cursor cursor = database.rawQuery("SELECT * FROM ttnetmusic ORDER BY downloadId DESC ", null);

        if (cursor.moveToFirst()) {
            do {
                list.add(getSong(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    /**
     * Returns the stored song or null. Any exception, such as database not yet being assigned,
     * also becomes null, so null does not prove the row is absent.
     */
    public Song isSongExist(String downloadId) {
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM ttnetmusic WHERE songId=?", new String[]{downloadId});
            if (cursor.moveToFirst()) {
                Song song = getSong(cursor);

                cursor.close();
                return song;
            }
            cursor.close();
        } catch (Exception e) {

        }

        return null;
    }

    public Song getSong(Cursor cursor) {
        // The JSON's own progress, status and path are replaced by the columns, which the update
        // methods change without touching the JSON.
        String songJson = cursor.getString(cursor.getColumnIndex("song"));

        Song song = gson.fromJson(songJson, Song.class);
        song.setSongDownloadProgress(cursor.getInt(cursor.getColumnIndex("song_progress")));
        song.setSongStatus(cursor.getInt(cursor.getColumnIndex("song_status")));
        song.setPath(cursor.getInt(cursor.getColumnIndex("path")));

        return song;
    }

}
