/*
 * Wraps the writable SQLite database opened by LogDatabaseHelper. It gives EventStore insert,
 * full-table query and delete by table name.
 */
package com.unicom.android.upload.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseAccess {

	private LogDatabaseHelper helper = null;

	private Context context;

	private SQLiteDatabase database;

	public DatabaseAccess(Context _context) {
		this.context = _context;

		if (null == helper) {
			helper = new LogDatabaseHelper(context);
		}
		// On first use this creates the file and tables through onCreate. Failures propagate to
		// EventStore, which catches them.
		database = helper.getWritableDatabase();
	}

	public long insert(String table, ContentValues values) {
		return database.insert(table, null, values);
	}

	/**
	 * Returns every row and column; the caller must close the cursor.
	 */
	public Cursor query(String table) {
		
		Cursor cursor = database.query(table, 
				null, null, null, null, null,
				null);
		return cursor;
	}

	public void delete(String table, String whereClause, String[] whereArgs) {
		
		database.delete(table, whereClause, whereArgs);
	}

}
