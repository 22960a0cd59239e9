/*
 * Stores the search history in one SQLite table, search_table, where each keyword gets an
 * autoincrement keyword_id. getDataHelper keeps one shared instance, whose constructor opens the
 * writable database. insertKeyword first looks for a matching row and deletes it, then adds a new
 * row. getAllSearchKeywordItem returns rows by descending id, so the newest insert comes first.
 */
package com.melveren.muzik.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.melveren.muzik.models.SearchKeywordItem;

import java.util.ArrayList;

public class SearchDataHelper {

    public SQLiteDatabase  database;
    /**
     * Set by the first getDataHelper call and kept afterwards, so contexts passed to later calls
     * are not used.
     */
    public static SearchDataHelper instance;

    public class OpenHelper extends SQLiteOpenHelper{

        public OpenHelper(Context context){
            // Database file "search.db" at schema version 1. onCreate runs when the file is first
            // created.
            super(context, "search.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db){
            Log.i("oncreate","create ediliyorum");
            db.execSQL("CREATE TABLE " + "search_table" + " ( " +
                    "keyword_id"  + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "keyword"  + " TEXT )");
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    public SearchDataHelper (Context context){
        Gson gson = new Gson();
        OpenHelper helper = new OpenHelper(context);
        // Opening here creates the file and table on first use, before any query runs.
        database = helper.getWritableDatabase();
    }

    public static SearchDataHelper getDataHelper (Context context){
        if(instance == null){
            instance = new SearchDataHelper(context);
        }
        return instance;
    }




    public void deleteAllKeyword(){
        database.execSQL("DELETE FROM search_table");
    }

    public void deleteKeyword(int keywordId){
        database.execSQL("DELETE FROM search_table WHERE keyword_id=" + keywordId);
    }

    /**
     * Newest first: rows with ids 1, 2 and 3 come back as 3, 2, 1.
     */
    public ArrayList<SearchKeywordItem> getAllSearchKeywordItem (){
        ArrayList<SearchKeywordItem> items = new ArrayList<SearchKeywordItem>();

        String query = "SELECT * FROM search_table ORDER BY keyword_id"+
                " DESC";
        Cursor cursor = database.rawQuery(query, null);
        SearchKeywordItem item;
        // For an empty table, the cursor is closed and an empty list is returned.
        if(cursor.moveToFirst()){
            item = getSearchKeywordItem(cursor);
            items.add(item);
        }else{
            cursor.close();
            return items;
        }
        while(cursor.moveToNext()){
            item = getSearchKeywordItem(cursor);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * Reads the row the cursor points at, so the caller must have moved the cursor onto a row.
     */
    public SearchKeywordItem getSearchKeywordItem(Cursor cursor){
        int keywordId;
        String keywordStr;
        keywordId = cursor.getInt(cursor.getColumnIndex("keyword_id"));
        // Turns each pair of single quotes back into one, undoing the doubling in insertKeyword: a
        // stored rock''n reads back as rock'n.
        keywordStr = cursor.getString(cursor.getColumnIndex("keyword")).replaceAll("''", "'");
        SearchKeywordItem item = new SearchKeywordItem(keywordId, keywordStr);
        return item;
    }


    public void insertKeyword(String keyword){
        // Doubles every single quote before storing, so rock'n becomes rock''n.
        keyword = keyword.replace("'", "''");

        // Called for its side effect and its boolean is ignored. It receives the keyword with its
        // quotes doubled once more.
        isKeywordItemExist(keyword.replace("'", "''"));

        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        // AUTOINCREMENT gives the new row an id higher than any earlier one, so it is listed
        // first.
        database.insert("search_table", null, values);
    }

    public boolean isKeywordItemExist(String keyword){
        // The keyword is placed as it is inside a quoted SQL literal and compared with the stored
        // text.
        String query = "SELECT * FROM search_table WHERE keyword='"+keyword+"'";
        Cursor cursor = database.rawQuery(query, null);

        SearchKeywordItem keywordItem;

        // Only the first matching row is deleted, and then true is returned. With no match,
        // nothing is deleted and false is returned.
        if(cursor.moveToFirst()) {

            keywordItem = getSearchKeywordItem(cursor);
            deleteKeyword(keywordItem.getKeywordId());
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }
}
