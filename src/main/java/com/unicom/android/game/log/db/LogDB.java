package com.unicom.android.game.log.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogEvent;
import unnamed.LogStore;

/**
 * Keeps the log events that could not be sent in the logdata table, to send them again later.
 */
public class LogDB {

	private final LogStore store;

	public LogDB(Context context) {
		store = new LogStore(context);
	}

	public void saveLogEvent(LogEvent event) {
		store.saveEvent(event);
	}

	/** Every stored event, with its row id; none if the database failed to open. */
	public List<LogEvent> getLogEevent() {
		List<LogEvent> events = new ArrayList<LogEvent>();
		if (store.database == null) {
			return events;
		}
		Cursor cursor = store.database.database.query("logdata", new String[] { "Id", "eventKey", "eventData" },
				null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				events.add(new LogEvent(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
			}
		} finally {
			cursor.close();
		}
		return events;
	}

	/** Removes a stored event by its row id; an event never stored has none and stays. */
	public void delLogEvent(LogEvent event) {
		if (event.id != null) {
			store.database.database.delete("logdata", "Id = ?", new String[] { String.valueOf(event.id) });
		}
	}
}
