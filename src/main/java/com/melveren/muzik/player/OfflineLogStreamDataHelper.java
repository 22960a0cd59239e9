/*
 * Keeps pending listening reports in a local SQLite table until they can be uploaded. One shared
 * instance, created on the first getDataHelper call, holds a writable database opened through the
 * inner OpenHelper, which creates the logstream table on first use. Rows are inserted without an
 * id, read back in limited batches with their generated ids, and deleted one id at a time after a
 * successful upload.
 */
package com.melveren.muzik.player;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melveren.muzik.models.OfflineLogStreamModel;

import java.util.ArrayList;

public class OfflineLogStreamDataHelper {

	public SQLiteDatabase database;
	/**
	 * Shared instance. The Context from the first call opens the database, and contexts passed in
	 * later calls are ignored.
	 */
	public static OfflineLogStreamDataHelper dataHelper;

	public OfflineLogStreamDataHelper(Context context) {
		this.database = new OpenHelper(context).getWritableDatabase();
	}

	public static OfflineLogStreamDataHelper getDataHelper(Context context) {
		if (OfflineLogStreamDataHelper.dataHelper == null)
			OfflineLogStreamDataHelper.dataHelper = new OfflineLogStreamDataHelper(context);

		return OfflineLogStreamDataHelper.dataHelper;
	}

	// CRUD operations
	public void deleteOfflineLogStream(int logStreamId) {
		// The id is an int, so the concatenation forms a numeric literal. An id that matches no
		// row deletes nothing.
		final String query = "DELETE FROM logstream WHERE logstreamId=" + logStreamId;
		database.execSQL(query);
	}

	public ArrayList<OfflineLogStreamModel> getOfflineLogStreams(int limit) {
		ArrayList<OfflineLogStreamModel> streamList = new ArrayList<>();
		// There is no ORDER BY, so SQLite decides which rows make up a batch. An empty table gives
		// an empty list, never null.
		Cursor cursor = database.rawQuery("SELECT * FROM logstream LIMIT " + limit, null);

		if (cursor.moveToFirst()) {
			do {
				OfflineLogStreamModel stream = new OfflineLogStreamModel();
				stream.setLogStreamId(cursor.getInt(cursor.getColumnIndex("logstreamId")));
				stream.setSongId(cursor.getString(cursor.getColumnIndex("songId")));
				stream.setStreamTime(cursor.getLong(cursor.getColumnIndex("stream_time")));
				stream.setSecondStreamTime(cursor.getLong(cursor.getColumnIndex("second_stream_time")));
				stream.setThirdStreamTime(cursor.getLong(cursor.getColumnIndex("third_stream_time")));
				streamList.add(stream);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return streamList;
	}

	/**
	 * logstreamId is left out so that AUTOINCREMENT assigns a new one, which getOfflineLogStreams
	 * later returns for deletion.
	 */
	public void insertOfflineLogStream(OfflineLogStreamModel stream) {
		final ContentValues content = new ContentValues();
		content.put("songId", stream.getSongId());
		content.put("stream_time", stream.getStreamTime());
		content.put("second_stream_time", stream.getSecondStreamTime());
		content.put("third_stream_time", stream.getThirdStreamTime());

		database.insert("logstream", null, content);
	}

	public class OpenHelper extends SQLiteOpenHelper {

		public OpenHelper(Context context) {
			// The schema is version 1 and onUpgrade is empty, so raising the version alone leaves
			// an existing table unchanged.
			super(context, "offlinelogstreamttnetmusicv4.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			final String schema = "CREATE TABLE logstream ( "
					+ "logstreamId INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "songId TEXT, "
					+ "stream_time INTEGER, "
					+ "second_stream_time INTEGER, "
					+ "third_stream_time INTEGER "
					+ ") ";
			db.execSQL(schema);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
