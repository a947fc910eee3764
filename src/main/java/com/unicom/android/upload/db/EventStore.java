/*
 * Keeps events that could not be uploaded in the logdata table and returns them for replay. The
 * database is opened in the constructor and retried before each operation. If opening fails, the
 * error is printed, queries return an empty list and writes do nothing.
 */
package com.unicom.android.upload.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.unicom.android.upload.LogEvent;

import java.util.ArrayList;
import java.util.List;

public class EventStore {

	private DatabaseAccess	database;
	
	private Context 		context;
	
	public EventStore(Context _context) {
		this.context	= _context;
		openDatabase();
	}
	
	private void openDatabase() {
		try {
			if (database == null) {
				database = new DatabaseAccess(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Retries the open on every call, so a failure at construction can recover later.
	 */
	private boolean databaseReady() {
		openDatabase();
		return database != null;
	}
	
	public List<LogEvent> queryAll() {
		List<LogEvent> eventList = new ArrayList<LogEvent>();
		if (!databaseReady()) {
			return eventList;
		}
		Cursor cursor = database.query("logdata");
		// These column names must match the schema built in LogDatabaseHelper.
		int logIdColumn			= cursor.getColumnIndex("Id");
		int eventKeyColumn		= cursor.getColumnIndex("eventKey");
		int eventDataColumn		= cursor.getColumnIndex("eventData");
		
		while (cursor.moveToNext()) {
			int logid			= cursor.getInt(logIdColumn);
			String eventKey		= cursor.getString(eventKeyColumn);
			String eventData	= cursor.getString(eventDataColumn);
			eventList.add(new LogEvent(logid, eventKey, eventData));
		}
		cursor.close();
		
		return eventList;
	}
	
	/**
	 * Id is left out so SQLite assigns the next autoincrement value.
	 */
	public void insert(LogEvent event) {
		if (event != null && databaseReady()) {
			ContentValues values = new ContentValues();
			values.put("eventKey", event.getEventKey());
			values.put("eventData", event.getEventData());
			database.insert("logdata", values);
		}
	}
	
	public void delete(LogEvent event) {
		// Events built in memory have no id and are skipped; rows are matched by Id passed as
		// text.
		if (event != null && event.getId() != null && databaseReady()) {
			ContentValues values = new ContentValues();
			values.put("eventKey", event.getEventKey());
			values.put("eventData", event.getEventData());
			
			database.delete("logdata", " Id = ? ", new String[]{event.getId()+""} );
		}
	}
	
}
