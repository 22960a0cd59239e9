/*
 * Stores log request objects as JSON rows in a local SQLite table tagged by type, reads them back
 * by type keyed by row id, and deletes rows by id. Each public method calls openDb, does its work,
 * then calls closeDb, so no connection stays open between calls. The helper and db fields are the
 * state those two methods share. Because results are keyed by row id, the keys of a returned map
 * can be passed to removeItems to delete those rows.
 */
package com.melveren.sdk.android.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.melveren.sdk.android.models.DeviceLogDetailRequest;
import com.melveren.sdk.android.models.EventLogRequest;
import com.melveren.sdk.android.models.ScreenLogRequest;

import java.util.HashMap;

public class OfflineLogManager {
  
  /**
   * Database name and version given to SQLiteOpenHelper; onUpgrade is empty, so raising the
   * version changes no schema.
   */
  public static final String NAME = "MELVERENSdkLogDb";
  
  public static final int DATABASE_VERSION = 1;
  /**
   * One table for all log kinds: an autoincrement id, a type tag and the record's JSON.
   */
  public static final String LOG_TABLE = "log_table";
  public static final String LOG_ID_FIELD = "id";
  public static final String LOG_TYPE_FIELD = "type";
  public static final String LOG_JSON_FIELD = "json";

  /**
   * One type tag for each request class; the readers filter rows by these.
   */
  public static final String TYPE_DEVICE_LOG = "device_log";
  public static final String TYPE_EVENT = "event";
  public static final String TYPE_SCREEN = "screen";

  public Context context;
  /**
   * helper and db are non-null only between openDb and closeDb.
   */
  public OfflineLogDbHelper helper;
  public SQLiteDatabase db;
  
  public OfflineLogManager(Context context) {
    this.context = context;
  }
  
  /**
   * onCreate makes the log table the first time the database file is opened.
   */
  public static class OfflineLogDbHelper extends SQLiteOpenHelper {

    public OfflineLogDbHelper (Context context) {
      super(context, NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
      db.execSQL("create table " + LOG_TABLE + " ( " +
              LOG_ID_FIELD + " integer primary key autoincrement, " +
              LOG_TYPE_FIELD + " text, " +
              LOG_JSON_FIELD + " text);");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }
  
  /**
   * A null type or record is ignored. The record is serialized with Gson and inserted as one row
   * inside its own open and close.
   */
  private void addRecord(String type, Object record) {
    if (type == null || record == null) {
      return;
    }
    String json = new Gson().toJson(record);
    
    ContentValues values = new ContentValues();
    values.put(LOG_TYPE_FIELD, type);
    values.put(LOG_JSON_FIELD, json);
    
    this.openDb();
    db.insert(LOG_TABLE, null, values);
    this.closeDb();
  }
  
  /**
   * Opens only when no helper exists, so a second openDb before closeDb reuses the same
   * connection.
   */
  private void openDb() {
    if (helper == null) {
      helper = new OfflineLogDbHelper(this.context);
      db = helper.getWritableDatabase();
    }
  }
  
  /**
   * Closing the helper closes db, and clearing both fields makes the next openDb reopen.
   */
  private void closeDb() {
    if (helper == null) {
      return;
    }
    
    helper.close();
    helper = null;
    db = null;
  }

  public void addDeviceLog(DeviceLogDetailRequest log) {
    addRecord(TYPE_DEVICE_LOG, log);
  }

  public void addEvent(EventLogRequest log) {
    addRecord(TYPE_EVENT, log);
  }

  public void addScreen(ScreenLogRequest log) {
    addRecord(TYPE_SCREEN, log);
  }
  
  /**
   * Returns every device_log row, keyed by id, or an empty map when there are none. A row whose
   * JSON fails to parse is printed and skipped but stays in the table.
   */
  public HashMap<Integer, DeviceLogDetailRequest> getDeviceLogList() {
    HashMap<Integer, DeviceLogDetailRequest> items = new HashMap<Integer, DeviceLogDetailRequest>();
    
    this.openDb();
    
    // The type is bound as a query argument rather than joined into the SQL text.
    Cursor cursor = db.rawQuery("SELECT * FROM " + LOG_TABLE + " WHERE " +
            LOG_TYPE_FIELD + "=?", new String[]{TYPE_DEVICE_LOG });
    
    if (cursor != null) {
      // The count check lets the do-while read the first row after moveToFirst without a separate
      // test.
      if (cursor.getCount() > 0) {
        
        //looping over the table data to insert it into item list
        cursor.moveToFirst();
        do {
          int index = cursor.getInt(cursor.getColumnIndex(LOG_ID_FIELD));
          String json = cursor.getString(cursor.getColumnIndex(LOG_JSON_FIELD));
          
          try {
            Gson gson = new Gson();
            DeviceLogDetailRequest item = gson.fromJson(json, DeviceLogDetailRequest.class);
            items.put(index, item);
          } catch(Exception e) {
            e.printStackTrace();
          }
          
        } while (cursor.moveToNext());
      } 
      
      /*close cursor object*/
      cursor.close();
    }
    
    this.closeDb();
    
    return items;
  }
  
  /**
   * Same as getDeviceLogList, but for rows of type event.
   */
  public HashMap<Integer, EventLogRequest> getEventList() {
    HashMap<Integer, EventLogRequest> items = new HashMap<Integer, EventLogRequest>();
    
    this.openDb();
    
    Cursor cursor = db.rawQuery("SELECT * FROM " + LOG_TABLE + " WHERE " +
            LOG_TYPE_FIELD + "=?", new String[]{TYPE_EVENT});
    
    if (cursor != null) {
      if (cursor.getCount() > 0) {
        
        //looping over the table data to insert it into item list
        cursor.moveToFirst();
        do {
          int index = cursor.getInt(cursor.getColumnIndex(LOG_ID_FIELD));
          String json = cursor.getString(cursor.getColumnIndex(LOG_JSON_FIELD));
          
          try {
            Gson gson = new Gson();
            EventLogRequest item = gson.fromJson(json, EventLogRequest.class);
            items.put(index, item);
          } catch(Exception e) {
            e.printStackTrace();
          }

        } while (cursor.moveToNext());
      } 
      
      /*close cursor object*/
      cursor.close();
    }
    
    this.closeDb();
    
    return items;
  }
  
  /**
   * Same as getDeviceLogList, but for rows of type screen.
   */
  public HashMap<Integer, ScreenLogRequest> getScreenList() {
    HashMap<Integer, ScreenLogRequest> items = new HashMap<Integer, ScreenLogRequest>();
    
    this.openDb();
    
    Cursor cursor = db.rawQuery("SELECT * FROM " + LOG_TABLE + " WHERE " +
            LOG_TYPE_FIELD + "=?", new String[]{TYPE_SCREEN});
    
    if (cursor != null) {
      if (cursor.getCount() > 0) {
        
        //looping over the table data to insert it into item list
        cursor.moveToFirst();
        do {
          int index = cursor.getInt(cursor.getColumnIndex(LOG_ID_FIELD));
          String json = cursor.getString(cursor.getColumnIndex(LOG_JSON_FIELD));
          
          try {
            Gson gson = new Gson();
            ScreenLogRequest item = gson.fromJson(json, ScreenLogRequest.class);
            items.put(index, item);
          } catch(Exception e) {
            e.printStackTrace();
          }
          
        } while (cursor.moveToNext());
      } 
      
      /*close cursor object*/
      cursor.close();
    }
    
    this.closeDb();
    
    return items;
  }
  
  /**
   * Deletes one row for each id using a single connection; for {3, 5} it runs two deletes, binding
   * "3" and then "5". Ids with no row delete nothing, and a null array is ignored.
   */
  public void removeItems(Integer[] ids) {
    if (ids == null) {
      return;
    }
    
    this.openDb();
    
    for (Integer id : ids) {
      String strId = "" + id;
      db.delete(LOG_TABLE, LOG_ID_FIELD + "=?", new String[]{strId});
    }
    
    this.closeDb();
  }
}
