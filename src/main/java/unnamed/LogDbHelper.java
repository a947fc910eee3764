/*
 * Describes the uulog.db SQLite file at schema version 3. When the file is first created, it
 * builds the logdata table: an autoincrement integer primary key Id plus text columns eventKey and
 * eventData.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.unicom.android.game.log.db.Column;
import com.unicom.android.game.log.db.Column.Type;

public final class LogDbHelper extends SQLiteOpenHelper {

	public LogDbHelper(Context context) {
		super(context, "uulog.db", null, 3);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		TableBuilder table = new TableBuilder("logdata");
		IdColumn idColumn = new IdColumn("Id");
		idColumn.autoIncrement = true;
		idColumn.primaryKey = true;
		TableBuilder builder = table.addColumn(idColumn)
				.addColumn(new Column("eventKey", Type.STRING))
				.addColumn(new Column("eventData", Type.STRING));

		// "create table name( col1, col2, ... )"
		String tableCreate = "create table " + builder.tableName;
		// Without any columns the statement stays a bare "create table name".
		if (builder.columns.size() > 0) {
			String sql = tableCreate + "( ";
			for (Column column : builder.columns) {
				sql += column.toDefinition();
				sql += builder.separator;
			}

			String separator = builder.separator;
			// Each column is followed by the separator, so the last one is cut before closing: "a,
			// b, " becomes "a, b".
			if (sql.endsWith(separator)) {
				sql = sql.substring(0, sql.length() - separator.length());
			}
			tableCreate = sql + " )";
		}
		db.execSQL(tableCreate);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
