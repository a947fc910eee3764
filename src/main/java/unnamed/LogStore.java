package unnamed;

import android.content.ContentValues;
import android.content.Context;

public final class LogStore {

	private Context context;
	public LogDatabaseManager database;

	public LogStore(Context context) {
		this.context = context;
		// If opening fails, the error is only printed and database stays null.
		try {
			if (null == database) {
				database = new LogDatabaseManager(this.context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void saveEvent(LogEvent event) {
		// A null event, or a store whose database failed to open, is ignored; the database assigns the new row's Id.
		if (null != event && null != database){
			ContentValues values = new ContentValues();
			values.put("eventKey", event.eventKey);
			values.put("eventData", event.eventData);
			database.database.insert("logdata", null, values);
		}
	}
}
