/*
 * Opens the log database through LogDbHelper when constructed and keeps its writable handle, which
 * LogStore, LogResultHandler and ResendTask query and change.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class LogDatabaseManager {

	public SQLiteDatabase database;
	private LogDbHelper helper = null;
	private Context context;
	
	public LogDatabaseManager(Context context){
		this.context = context;
		if (null == helper){
			helper = new LogDbHelper(this.context);
		}
		database = helper.getWritableDatabase();
	}
}
