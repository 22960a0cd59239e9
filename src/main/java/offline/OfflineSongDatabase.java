/*
 * Stores downloaded songs in the SQLite table ttnetmusic, one row per song and user. Each row
 * holds the Song serialized as JSON by Gson, plus separate progress, status, path, remote-flag and
 * owner columns. readSong lays those columns over the parsed JSON. Every query is filtered by
 * userIdArg(): the logged-in user's id, or "-" when nobody is logged in. The constructor opens the
 * database through DatabaseHelper, which may run onCreate or onUpgrade. It then starts
 * resumeDownloads and deleteOrphanFiles on background threads, each waiting 2 s first.
 */
package offline;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.google.gson.Gson;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;

import app.base.SessionManager;
import app.player.PlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.PermissionChecker;

public class OfflineSongDatabase {

    /**
     * Lazily created singleton; deleteAllSongs passes it to PlayerManager.resolveSongFile.
     */
    public static OfflineSongDatabase instance;
    public Context context;
    /**
     * onUpgrade assigns the upgrading handle here before the constructor does, so helper methods
     * such as getAllSongs work during the upgrade.
     */
    public SQLiteDatabase database;

    public Gson gson;

    public OfflineSongDatabase(Context context){

        this.context = context;
        gson = new Gson();

        DatabaseHelper helper = new DatabaseHelper(context);
        // Opening may synchronously run DatabaseHelper.onCreate or onUpgrade before this
        // assignment completes.
        database = helper.getWritableDatabase();

        resumeDownloads();
        deleteOrphanFiles();
    }

    public static OfflineSongDatabase getInstance(Context context){

        if(instance == null){
            instance = new OfflineSongDatabase(context);
        }

        return instance;
    }

    /**
     * Updates only the current user's row for this song; with no such row, nothing changes.
     */
    public void updateSongStatus(String songId,int status){
        database.execSQL("UPDATE ttnetmusic SET song_status=? WHERE songId=? AND userid=?", new Object[]{status, songId, userIdArg()});
    }


    public void updateSongProgress(String songId,int progress){
        database.execSQL("UPDATE ttnetmusic SET song_progress=? WHERE songId=? AND userid=?", new Object[]{progress, songId, userIdArg()});
    }

    public void updateSongPath(String songId,int path){
        database.execSQL("UPDATE ttnetmusic SET path=? WHERE songId=? AND userid=?", new Object[]{path, songId, userIdArg()});
    }

    /**
     * Runs on a new thread and returns at once. The int id is converted to text because songId is
     * stored as TEXT.
     */
    public void markSongNotRemoteAsync(final int songId) {
        new Thread( () -> markSongNotRemote(songId) ).start();
    }

    private void markSongNotRemote(int songId){
        database.execSQL("UPDATE ttnetmusic SET songfromremote=0 WHERE songId=? AND userid=?", new Object[]{String.valueOf(songId), userIdArg()});
    }

    /**
     * True only when this user has a row for the song with songfromremote=1; a failed query also
     * yields false.
     */
    public boolean isSongRemote(String songId){

        boolean isRemote = false;
        try{
            Cursor cursor = database.rawQuery("SELECT * FROM ttnetmusic WHERE songId=? AND userid=? AND songfromremote=1", new String[]{songId, userIdArg()});
            isRemote =  cursor.moveToFirst();
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        return isRemote;
    }



    /**
     * Returns the first matching row for the current user, or null when there is none or the query
     * throws.
     */
    public Song findSong(String songId){

        try {
            Cursor cursor = database.rawQuery("SELECT * FROM ttnetmusic WHERE songId=? AND userid=?", new String[]{songId, userIdArg()});
            if(cursor.moveToFirst()){
                Song song = readSong(cursor);
                cursor.close();
                return song;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Upsert keyed on songId and userid: saving song "42" twice inserts a row the first time and
     * updates that same row the second time. The row keeps its downloadId, because downloadId is
     * not among the values written.
     */
    public void saveSong(Song song,int remote){

        ContentValues contentValues = new ContentValues();

        contentValues.put("songId", song.getId());
        contentValues.put("song", gson.toJson(song));
        contentValues.put("song_progress", song.getSongDownloadProgress());
        contentValues.put("song_status", song.getSongStatus());
        contentValues.put("path",song.getPath());
        contentValues.put("songfromremote",remote);
        // Rows saved while logged out get the owner "-", which fixUserIds later reassigns.
        contentValues.put("userid",userIdArg());

        if(findSong(song.getId()) == null){
            database.insert("ttnetmusic", null, contentValues);
        }else{
            database.update("ttnetmusic",contentValues,"songId=? AND userid=?", new String[]{String.valueOf(song.getId()),userIdArg()});
        }
    }

    /**
     * Removes only the row; the song's file on disk is left alone.
     */
    public void deleteSong(String songId){
        database.execSQL("DELETE FROM ttnetmusic WHERE songId=? AND userid=?", new Object[]{songId, userIdArg()});
    }

    /**
     * Returns immediately. On a pool thread, for each of the current user's songs, it deletes the
     * file that PlayerManager resolves and then the row.
     */
    public void deleteAllSongs(){

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                List<Song> songs = getAllSongs();

                for (Song song : songs) {
                    PlayerManager.getInstance(context);
                    File savedSongPath = PlayerManager.resolveSongFile(instance, song, context);
                    // A missing file is skipped, but the row is still deleted.
                    if (savedSongPath.exists()) {
                        savedSongPath.delete();
                    }

                    deleteSong(song.getId());
                }

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Only status 1 rows count, listed newest first by downloadId; the result is empty when there
     * are none or the query fails.
     */
    public List<String> getDownloadedSongIds() {

        List<String> songIds = new ArrayList<>();

        try {

            Cursor cursor = database.rawQuery(

                    "SELECT songId FROM "
                            + "ttnetmusic WHERE song_status=1"
                            + " AND userid=?"
                            + " ORDER BY downloadId DESC",
                    new String[]{userIdArg()}
            );

            if (cursor.moveToFirst()) {

                do {

                    String songId =
                            cursor.getString(
                                    cursor.getColumnIndex(
                                            "songId"
                                    )
                            );

                    songIds.add(songId);

                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }

        return songIds;
    }

    /**
     * Maps songId to song_status for the current user. If a song has several rows, the last one
     * read wins. The result is empty on error.
     */
    public Map<String, Integer> getSongStatusMap() {

        Map<String, Integer> statuses = new HashMap<>();

        try {

            Cursor cursor = database.rawQuery(

                    "SELECT songId,song_status FROM ttnetmusic "
                            + "WHERE userid=?",

                    new String[]{userIdArg()}
            );

            if (cursor.moveToFirst()) {

                do {

                    String songId =
                            cursor.getString(
                                    cursor.getColumnIndex(
                                            "songId"
                                    )
                            );

                    int statusValue =
                            cursor.getInt(
                                    cursor.getColumnIndex(
                                            "song_status"
                                    )
                            );

                    statuses.put(songId, statusValue);

                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }

        return statuses;
    }

    /**
     * Oldest download first, since downloadId grows with each insert.
     */
    public ArrayList<Song> getAllSongs() {
        ArrayList<Song> songList = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM ttnetmusic WHERE userid=? ORDER BY downloadId ASC", new String[]{userIdArg()});
            if (cursor.moveToFirst()) {
                do
                    songList.add(
                            readSong(cursor)
                    );
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            // When the user-filtered query throws, for example on a table without a userid column,
            // all rows are read regardless of owner.
            try {
                Cursor cursor = database.rawQuery("SELECT * FROM ttnetmusic ORDER BY downloadId ASC", null);
                if (cursor.moveToFirst()) {
                    do
                        songList.add(
                                readSong(cursor)
                        );
                    while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return songList;
    }


    /**
     * Counts only status 1 rows of the current user; the long count is narrowed to int.
     */
    public int countDownloadedSongs(){
        SQLiteStatement sql = database.compileStatement("SELECT COUNT(songId) FROM ttnetmusic WHERE song_status=1 AND userid=?");
        sql.bindString(1, userIdArg());
        long count = sql.simpleQueryForLong();
        return (int) count;
    }

    /**
     * The status, progress and path columns override whatever values the stored JSON carried.
     */
    public Song readSong(Cursor cursor){

        String singTxt = cursor.getString(cursor.getColumnIndex("song"));
        Song song = gson.fromJson(singTxt,Song.class);
        song.setSongDownloadProgress(cursor.getInt(cursor.getColumnIndex("song_progress")));
        song.setSongStatus(cursor.getInt(cursor.getColumnIndex("song_status")));
        song.setPath(cursor.getInt(cursor.getColumnIndex("path")));

        return song;
    }

    /**
     * Builds one placeholder per non-null id after the leading user id argument. For ids ["7",
     * null, "9"], the filter is "(?, NULL, ?)" with args [user, "7", "9"]. A NULL entry matches
     * nothing in SQL IN, so null ids are dropped. GROUP BY returns one row per songId. The result
     * follows database order, not the order of ids, and is newest first only when sortDesc is set.
     */
    public List<Song> getSongsByIds(String[] ids, boolean sortDesc) {

        List<Song> songs = new ArrayList<>();

        try {

            StringBuilder idFilter = new StringBuilder("(");
            List<String> args = new ArrayList<>();
            args.add(userIdArg());

            for (int i = 0; i < ids.length; i++) {

                if (i > 0) {
                    idFilter.append(", ");
                }

                if (ids[i] == null) {
                    idFilter.append("NULL");
                } else {
                    idFilter.append("?");
                    args.add(ids[i]);
                }
            }

            idFilter.append(")");

            String query =
                    "SELECT * FROM ttnetmusic "
                            + "WHERE userid=?"
                            + " AND songId in "
                            + idFilter
                            + " GROUP BY songId";

            if (sortDesc) {

                query += " ORDER BY downloadId DESC";
            }

            Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

            while (cursor.moveToNext()) {

                songs.add(
                        readSong(cursor)
                );
            }

            cursor.close();

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return songs;
    }

    // Assigns rows saved without a user to the logged-in user
    public void fixUserIds(){
        try {
            // With no logged-in user there is no owner to assign, so nothing is changed.
            if (getCurrentUserId().equalsIgnoreCase("'-'")) {
                return;
            }
            Cursor cursor = database.rawQuery("SELECT userid FROM ttnetmusic",null);
            if(cursor.moveToFirst()) {
                do {
                    String uId = cursor.getString(cursor.getColumnIndex("userid"));
                    // Every "-" row seen issues the same update; after the first, the update
                    // matches no rows, so repeats have no effect.
                    if(uId.equalsIgnoreCase("-")) {
                        database.execSQL("UPDATE ttnetmusic SET userid=? WHERE userid=?", new Object[]{userIdArg(), "-"});
                    }
                }while (cursor.moveToNext());
            }
            cursor.close();
        }catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    /**
     * Bumping the version passed to super makes SQLiteOpenHelper call onUpgrade on existing
     * installs.
     */
    public class DatabaseHelper extends SQLiteOpenHelper{

        public DatabaseHelper(Context context){
            super(context,"offlinettnetmusicv4.db",null,4);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // downloadId autoincrements, which gives the insert order that the ORDER BY downloadId
            // queries rely on.
            db.execSQL("CREATE TABLE ttnetmusic ( downloadId INTEGER PRIMARY KEY AUTOINCREMENT, songId TEXT, song TEXT, song_progress INTEGER, song_status INTEGER, path INTEGER, songfromremote INTEGER, userid TEXT )");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Older schemas are either re-saved in place or rebuilt with their existing rows
            if(oldVersion < 2){
                database = db;
                // Starts a thread that passes each status 1 song id to OfflineManager.saveSong
                // with 0; the upgrade does not wait for it.
                resetDownloadedSongs();
            }else if(oldVersion < 4){
                database = db;
                // The rows must be read before the drop. getAllSongs falls back to all rows when
                // the old table lacks userid.
                ArrayList<Song> songs = getAllSongs();
                db.execSQL("DROP TABLE IF EXISTS ttnetmusic");
                onCreate(db);
                fixUserIds();
                getCurrentUserId();

                // The songs are re-inserted in their old ascending order, so new downloadIds keep
                // the same relative order. Each row is owned by the current user or "-", and its
                // remote flag is reset to 0.
                saveSongs(songs);
            }

        }
    }

    // Falls back to a quoted SQL placeholder when no user is logged in
    public final String getCurrentUserId(){
        if (Login.getInstance() != null
                && Login.getInstance().getUserInfo() != null
                && Login.getInstance().getUserInfo().getId() != null)
        {
            return Login.getInstance().getUserInfo().getId();
        }else{
            return "'-'";
        }
    }

    /**
     * Bound parameters need the bare "-", not the quoted literal, so this maps the fallback for
     * use as a query argument.
     */
    private String userIdArg(){
        String userId = getCurrentUserId();
        return "'-'".equals(userId) ? "-" : userId;
    }


    public final void resetDownloadedSongs(){

            new Thread(){
                @Override
                public void run(){
                    List<String> songIds = getDownloadedSongIds();
                    OfflineManager om = new OfflineManager(context);
                    for (String songId : songIds){
                        om.saveSong(songId,0);
                    }
                }
            }.start();
    }

    /**
     * Each song is upserted with songfromremote=0.
     */
    public final void saveSongs(ArrayList<Song> songs){
        for (Song song : songs) {
            saveSong(song, 0);
        }
    }

    /**
     * The try/catch covers only scheduling the task; exceptions inside doInBackground are not
     * caught here.
     */
    public void resumeDownloads(){
        try {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {

                        try {
                            Thread.sleep(2000);
                        }catch (InterruptedException e){
                            //ignore
                        }

                        long lastRefreshTime = SessionManager.getInstance(context).getLastRefreshTime();

                        // A refresh less than 5 s ago skips resuming. For example, 3000 ms since
                        // the last refresh returns early, while 6000 ms proceeds.
                        boolean didRefresh = System.currentTimeMillis() - lastRefreshTime < 5000;
                        if(didRefresh){
                            return null;
                        }


                        List<Song> allSongs = getAllSongs();
                        boolean canDownload = OfflineDownloadManager.getInstance(context).canDownload();
                        if (canDownload && Login.isLogin()) {
                            for (Song song : allSongs) {

                                // Stops at the first listed song whose row has since disappeared,
                                // for example one deleted during the 2 s wait.
                                if (getInstance(context).findSong(song.getId()) != null) {

                                    // The status comes from the list read earlier, but progress is
                                    // re-read from the current row. Songs with status 0, 2 or 3
                                    // and progress below 100 are enqueued; status 1 rows never
                                    // are.
                                    boolean waitingForDownload = (song.getSongStatus() == 2 || song.getSongStatus() == 3 || song.getSongStatus() == 0) && getInstance(context).findSong(song.getId()).getSongDownloadProgress() < 100;
                                    if (waitingForDownload) {
                                        OfflineDownloadManager.getInstance(context).enqueue(song, 0);
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (SQLiteException e){
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public final void deleteOrphanFiles(){
        // API 33 and later need all three media-read permissions; older versions need
        // external-storage read. A result of 0 is PermissionChecker.PERMISSION_GRANTED.
        boolean hasStoragePermission = Build.VERSION.SDK_INT >= 33
                ? PermissionChecker.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0
                        && PermissionChecker.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0
                        && PermissionChecker.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0
                : PermissionChecker.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        if (hasStoragePermission) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {

                    // With no logged-in user, no file is deleted.
                    if (getCurrentUserId().equalsIgnoreCase("'-'")) {
                        return null;
                    }

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        //ignore
                    }

                    File path = getOfflineDirectory(context);

                    if (path != null && path.exists()) {
                        for (File file : path.listFiles()) {
                            String fileName = file.getName();
                            // A file is kept only if its name equals a songId in a row owned by
                            // the current user.
                            Song song = findSong(fileName);
                            if (song == null) {
                                file.delete();
                            }
                        }
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * API 30 and later use the app-specific external Music folder; older versions use a folder at
     * the root of shared external storage.
     */
    public final File getOfflineDirectory(Context context) {

        if (Build.VERSION.SDK_INT >= 30) {
            ContextWrapper cw = new ContextWrapper(context);
            return new File(cw.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "ttnetmusic/offline");
        }

        File externalPath = Environment.getExternalStorageDirectory();
        return  new File(externalPath,"ttnetmusic/offline");
    }
}
