/*
 * Keeps recent search keywords in a SQLite table, newest first, and trims it back to 20 rows after
 * each insert. getInstance hands out one shared object that owns a writable database opened by the
 * inner SearchDbHelper. addKeyword removes an earlier row for the same keyword and type, inserts
 * the new one, then drops the oldest row if needed. getHistory and readKeyword turn rows back into
 * SearchKeywordItem objects, with the song parsed from JSON.
 */
package app.search3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.melveren.muzik.models.SearchKeywordItem;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;

public class SearchHistoryDb {
    public static SearchHistoryDb instance;
    public SQLiteDatabase database;
    public Gson gson = new Gson();

    public SearchHistoryDb(Context context) {
        SearchDbHelper helper = new SearchDbHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * Lazily creates the single instance on the first call; later calls ignore their context
     * argument.
     */
    public static SearchHistoryDb getInstance(Context context) {
        if(instance == null) {
            instance = new SearchHistoryDb(context);
        }

        return instance;
    }

    public void clearAll() {
        database.execSQL("DELETE FROM search_table");
    }

    public void deleteById(int id) {
        database.execSQL("DELETE FROM search_table WHERE keyword_id=" + id);
    }

    public void deleteByItem(String id, int typeId) {
        // Removes every row for one item, with id and type bound through placeholders.
        database.execSQL("DELETE FROM search_table WHERE current_item_id=? AND type_id=?",
                new Object[]{id, typeId});
    }


    public ArrayList<SearchKeywordItem> getHistory() {
        ArrayList<SearchKeywordItem> keywordItems = new ArrayList<>();

        // keyword_id is AUTOINCREMENT, so descending order puts the newest insert first.
        Cursor cursor = database.rawQuery("SELECT * FROM search_table ORDER BY keyword_id DESC", null);

        if(cursor.moveToFirst()) {
            do {
                keywordItems.add(readKeyword(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();

        return keywordItems;
    }

    public SearchKeywordItem readKeyword(Cursor cursor) {
        int keywordId = cursor.getInt(cursor.getColumnIndex("keyword_id"));
        String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
        // Undoes the quote doubling applied by addKeyword, so each pair of quotes comes back as a
        // single quote.
        keyword = keyword.replaceAll("''", "'");

        String keywordImage = cursor.getString(cursor.getColumnIndex("keyword_image"));
        String keywordType = cursor.getString(cursor.getColumnIndex("keyword_type"));
        int typeId = cursor.getInt(cursor.getColumnIndex("type_id"));
        String currentItemId = cursor.getString(cursor.getColumnIndex("current_item_id"));

        String jsonString = cursor.getString(cursor.getColumnIndex("song_object"));
        // song_object holds the JSON string passed to addKeyword, which Gson maps to a Song.
        Song song = gson.fromJson(jsonString, Song.class);

        // ContentValues stored this from a boolean, so it reads back as 1 or 0.
        int isVideoStreamable = cursor.getInt(cursor.getColumnIndex("video_is_streamable"));

        return new SearchKeywordItem(keywordId, keyword, keywordImage, keywordType, typeId, currentItemId, song, isVideoStreamable);
    }

    public void addKeyword(String keyword, String keywordImage, String keywordType, int typeId, String currentItemId, String songObject, boolean isVideoStreamable) {
        // Keywords are stored with single quotes doubled; readKeyword reverses this.
        keyword = keyword.replace("'", "''");

        // Removing a matching entry first moves a repeated search to the top instead of storing it
        // twice; the lookup uses the already doubled keyword, which matches how rows are stored.
        removeIfExists(keyword, keywordType);

        ContentValues contentValues = new ContentValues();
        contentValues.put("keyword", keyword);
        contentValues.put("keyword_image", keywordImage);
        contentValues.put("keyword_type", keywordType);
        contentValues.put("type_id", typeId);
        contentValues.put("current_item_id", currentItemId);
        contentValues.put("song_object", songObject);
        contentValues.put("video_is_streamable", isVideoStreamable);

        database.insert("search_table", null, contentValues);

        // getHistory is sorted newest first, so its last element is the oldest row. Example: a
        // 21st row pushes the count to 21, and the row with the lowest keyword_id is deleted,
        // leaving 20.
        if(getHistory().size() > 20) {
            int idSec = getHistory().get(getHistory().size() - 1).getKeywordId();
            deleteById(idSec);
        }
    }

    /**
     * Checks only the first row with this keyword and deletes it only if its type matches,
     * ignoring case. Returns true whenever such a row exists, whether it was deleted or not.
     */
    public boolean removeIfExists(String keyword, String keywordType) {
        String query = "SELECT * FROM search_table WHERE keyword=?";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(keyword)});

        if(cursor.moveToFirst()) {
            SearchKeywordItem item = readKeyword(cursor);
            if(item.getType().equalsIgnoreCase(keywordType)) {
                deleteById(item.getKeywordId());
            }
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public class SearchDbHelper extends SQLiteOpenHelper {

        public SearchDbHelper(Context context) {
            // Opens search.db at schema version 2.
            super(context, "search.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String key = "CREATE TABLE search_table ( keyword_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT, keyword_image TEXT, type_id INTEGER, current_item_id TEXT, song_object TEXT, video_is_streamable INTEGER, keyword_type TEXT )";

            db.execSQL(key);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            String drop = "DROP TABLE IF EXISTS search_table";
            db.execSQL(drop);
            onCreate(db);
        }
    }
}
