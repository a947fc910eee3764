/*
 * Opens uulog.db at schema version 3. When the file is first created, it runs the logdata table
 * definition.
 */
package com.unicom.android.upload.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LogDatabaseHelper extends SQLiteOpenHelper {

	
	public LogDatabaseHelper(Context context) {
		super(context, "uulog.db", null, 3);
	}

	private void createTables(SQLiteDatabase db) {
		// Builds "create table logdata( Id INTEGER primary key autoincrement, eventKey TEXT,
		// eventData TEXT )".
		db.execSQL(new TableBuilder("logdata")
		.addColumn(new IdColumn("Id")
			.setAutoIncrement(true).setPrimaryKey(true))
		.addColumn(new Column("eventKey", ColumnType.STRING))
		.addColumn(new Column("eventData", ColumnType.STRING))
		.build());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
