/*
 * Keeps a local SQLite record of which songs, playlists and albums are kept offline. Playlists and
 * albums are stored as Gson JSON, songs only as numeric ids, and two link tables tie song ids to a
 * list or an album. Each insert first runs an exists query, so repeated calls leave one row per id
 * or id pair; the deletes run without such a check. The getOfflineDownload methods turn stored id
 * lists into String arrays for OfflineDownloadDataHelper.getSongs, so full song details come from
 * that helper's database, not from this one.
 */
package com.melveren.muzik.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;

public class OfflineDataHelper {

    public SQLiteDatabase database;
    public Gson gson;
    public Context context;
    /**
     * Cached instance returned by getDataHelper, built on the first call with whatever Context
     * that call passes; the public constructor can still create further instances.
     */
    public static OfflineDataHelper downloadDataHelper;
    /**
     * Shared download helper whose table holds the full song records that this class refers to
     * only by id.
     */
    public OfflineDownloadDataHelper offlineDownloadHelper;



    public OfflineDataHelper(Context context) {
        this.context = context;
        gson = new Gson();
        // On first run getWritableDatabase creates all five tables through OpenHelper.onCreate, so
        // every query below can assume they exist.
        database = new OpenHelper(context).getWritableDatabase();
        offlineDownloadHelper = OfflineDownloadDataHelper.getDataHelper(context);
    }

    public static OfflineDataHelper getDataHelper(Context context) {
        if (downloadDataHelper == null) {
            downloadDataHelper = new OfflineDataHelper(context);
        }
        return downloadDataHelper;
    }
    public class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context) {
            // Version 1 of this database file; since onUpgrade is empty, raising the number would
            // leave existing tables and rows as they are.
            super(context, "offlinettmusic.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // None of the id columns is unique, so one row per id or pair holds only because the
            // insert methods check for an existing row first.
            sqLiteDatabase.execSQL("CREATE TABLE offlinesong ( offlinesongid INTEGER PRIMARY KEY AUTOINCREMENT, songid INTEGER )");
            sqLiteDatabase.execSQL("CREATE TABLE offlinelist ( offlinelistid INTEGER PRIMARY KEY AUTOINCREMENT, listid INTEGER, list TEXT )");
            sqLiteDatabase.execSQL("CREATE TABLE offlinelistsong ( offlinelistsongid INTEGER PRIMARY KEY AUTOINCREMENT, listid INTEGER, songid INTEGER )");
            sqLiteDatabase.execSQL("CREATE TABLE offlinealbum ( offlinealbumid INTEGER PRIMARY KEY AUTOINCREMENT, albumid INTEGER, album TEXT )");
            sqLiteDatabase.execSQL("CREATE TABLE offlinealbumsong ( offlinealbumsongid INTEGER PRIMARY KEY AUTOINCREMENT, albumid INTEGER, songid INTEGER )");
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        }
    }

    /**
     * Skips the insert when a row for this list id already exists, so calling again with changed
     * playlist data does not refresh the stored JSON. getId is a String parsed here; a non-numeric
     * id throws NumberFormatException before anything is written.
     */
    public void insertList(PlayList list) {
        if (isListExist(Integer.parseInt(list.getId())))
            return;
        ContentValues cv = new ContentValues();
        // The String id goes into an INTEGER column; SQLite's type affinity stores numeric text as
        // an integer, so the listid= comparisons in the queries match it.
        cv.put("listid", list.getId());
        cv.put("list", gson.toJson(list));
        database.insert("offlinelist", null, cv);
    }

    /**
     * Same check-then-insert pattern as insertList, for albums keyed by album id.
     */
    public void insertAlbum(Album album) {
        if (isAlbumExist(Integer.parseInt(album.getId())))
            return;
        ContentValues cv = new ContentValues();
        cv.put("albumid", album.getId());
        cv.put("album", gson.toJson(album));
        database.insert("offlinealbum", null, cv);
    }

    /**
     * Single-argument form: true if the song is linked to any album. False covers both no matching
     * row and a query that threw, since the exception is only printed.
     */
    public boolean isAlbumSongExist(int songid) {
        boolean isExist = false;
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinealbumsong WHERE songid=" + songid, null);
            // moveToFirst succeeds only when the query returned at least one row.
            isExist = (c.moveToFirst()) ? true : false;
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    public boolean isAlbumSongExist(int albumid, int songid) {
        boolean isExist = false;
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinealbumsong WHERE albumid=" + albumid + " AND songid=" + songid, null);
            isExist = (c.moveToFirst()) ? true : false;
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * True if the song is linked to any playlist, regardless of which one.
     */
    public boolean isListSongExist(int songid) {
        boolean isExist = false;
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinelistsong WHERE songid=" + songid, null);
            isExist = (c.moveToFirst()) ? true : false;
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    public boolean isSongExist(int songid) {
        boolean isExist = false;
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinesong WHERE songid=" + songid, null);
            isExist = (c.moveToFirst()) ? true : false;
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    public boolean isListSongExist(int listid, int songid) {
        boolean isExist = false;
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinelistsong WHERE listid=" + listid + " AND songid=" + songid, null);
            isExist = (c.moveToFirst()) ? true : false;
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    public boolean isAlbumExist(int albumid) {
        boolean isExist = false;
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinealbum WHERE albumid=" + albumid, null);
            isExist = (c.moveToFirst()) ? true : false;
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    public boolean isListExist(int listid) {
        boolean isExist = false;
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinelist WHERE listid=" + listid, null);
            isExist = (c.moveToFirst()) ? true : false;
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * The id arrives as a String, is parsed only for the exists check, and is stored as given; a
     * value such as "42" is kept as the integer 42 by column affinity.
     */
    public void insertSong(String songid) {
        if (isSongExist(Integer.parseInt(songid)))
            return;
        ContentValues cv = new ContentValues();
        cv.put("songid", songid);
        database.insert("offlinesong", null, cv);
    }

    /**
     * Adds a list-to-song link unless that exact pair is already stored.
     */
    public void insertListSong(int listid, int songid) {
        if (isListSongExist(listid, songid))
            return;
        ContentValues cv = new ContentValues();
        cv.put("listid", listid);
        cv.put("songid", songid);
        database.insert("offlinelistsong", null, cv);
    }

    public void insertAlbumSong(int albumid, int songid) {
        if (isAlbumSongExist(albumid, songid))
            return;
        ContentValues cv = new ContentValues();
        cv.put("albumid", albumid);
        cv.put("songid", songid);
        database.insert("offlinealbumsong", null, cv);
    }

    /**
     * Song ids linked to the list in SQLite's row order, since there is no ORDER BY; empty when
     * nothing matches or the query fails.
     */
    public List<Integer> getAllOfflineListSongsId(int listid) {
        List<Integer> list = new ArrayList<>();
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinelistsong WHERE listid=" + listid + "", null);
            while (c.moveToNext()) {
                list.add(c.getInt(c.getColumnIndex("songid")));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * page goes straight into OFFSET, so it counts rows, not pages: count 20 with page 40 returns
     * the 41st to 60th ids, oldest entries first by the autoincrement key.
     */
    public List<Integer> getOfflineSongsId(int count, int page) {
        List<Integer> list = new ArrayList<>();
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinesong ORDER BY offlinesongid ASC  LIMIT " + count + " OFFSET " + page, null);
            while (c.moveToNext()) {
                list.add(c.getInt(c.getColumnIndex("songid")));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<Integer> getAllOfflineAlbumSongsId(int albumid) {
        List<Integer> list = new ArrayList<>();
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinealbumsong WHERE albumid=" + albumid + "", null);
            while (c.moveToNext()) {
                list.add(c.getInt(c.getColumnIndex("songid")));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Newest first by the descending autoincrement key. If one row's JSON fails to parse, the
     * exception leaves the loop and the albums read so far are returned.
     */
    public List<Album> getAllOfflineAlbums() {
        List<Album> list = new ArrayList<>();
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinealbum ORDER BY offlinealbumid DESC ", null);
            while (c.moveToNext()) {
                String album = c.getString(c.getColumnIndex("album"));
                list.add(gson.fromJson(album, Album.class));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same as getAllOfflineAlbums, for playlists stored as JSON.
     */
    public List<PlayList> getAllOfflineLists() {
        List<PlayList> list = new ArrayList<>();
        try {
            Cursor c = database.rawQuery("SELECT * FROM offlinelist ORDER BY offlinelistid DESC ", null);
            while (c.moveToNext()) {
                String playList = c.getString(c.getColumnIndex("list"));
                list.add(gson.fromJson(playList, PlayList.class));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Ids become Strings because getSongs binds them as query arguments. Passing false leaves
     * results in the download table's own row order, not in link order.
     */
    public List<Song> getOfflineDownloadListSong(int listId) {
        List<Integer> list = getAllOfflineListSongsId(listId);
        Integer[] listIntegers = list.toArray(new Integer[list.size()]);
        String[] arrayString = new String[listIntegers.length];
        for (int i = 0; i < listIntegers.length; i++) {
            arrayString[i] = String.valueOf(listIntegers[i]);
        }
        return offlineDownloadHelper.getSongs(arrayString, false);
    }

    public List<Song> getOfflineDownloadAlbumSongs(int albumId) {
        List<Integer> list = getAllOfflineAlbumSongsId(albumId);
        Integer[] listIntegers = list.toArray(new Integer[list.size()]);
        String[] arrayString = new String[listIntegers.length];
        for (int i = 0; i < listIntegers.length; i++) {
            arrayString[i] = String.valueOf(listIntegers[i]);
        }
        return offlineDownloadHelper.getSongs(arrayString, false);
    }

    /**
     * Passes true, so this page of ids, chosen oldest first, comes back sorted newest download
     * first.
     */
    public List<Song> getOfflineDownloadSongs(int count, int page) {
        List<Integer> list = getOfflineSongsId(count, page);
        Integer[] listIntegers = list.toArray(new Integer[list.size()]);
        String[] arrayString = new String[listIntegers.length];
        for (int i = 0; i < listIntegers.length; i++) {
            arrayString[i] = String.valueOf(listIntegers[i]);
        }
        return offlineDownloadHelper.getSongs(arrayString, true);
    }

    /**
     * Removes only the list row; its offlinelistsong links remain until deleteListSong is called
     * for each song.
     */
    public void deleteList(int listId) {
        database.execSQL("DELETE FROM offlinelist WHERE listid=" + listId);
    }

    public void deleteListSong(int listId, int songId) {
        database.execSQL("DELETE FROM offlinelistsong WHERE listid=" + listId + " AND songid=" + songId);
    }

    public void deleteAlbum(int albumId) {
        database.execSQL("DELETE FROM offlinealbum WHERE albumid=" + albumId);
    }

    public void deleteAlbumSong(int albumId, int songId) {
        database.execSQL("DELETE FROM offlinealbumsong WHERE albumid=" + albumId + " AND songid=" + songId);
    }

    /**
     * Removes only the offlinesong row; link rows and the matching record in
     * OfflineDownloadDataHelper are left untouched.
     */
    public void deleteSong(int songId) {
        database.execSQL("DELETE FROM offlinesong WHERE songid=" + songId);
    }

}
