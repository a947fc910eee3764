/*
 * Holds a table name and its columns in insertion order; LogDbHelper joins their definitions with
 * the separator into a create statement.
 */
package unnamed;

import com.unicom.android.game.log.db.Column;

import java.util.ArrayList;
import java.util.List;

public final class TableBuilder {

	List<Column> columns = new ArrayList<Column>();

	String tableName;
	String separator = ", ";

	public TableBuilder(String tableName) {
		this.tableName = tableName;
	}

	public TableBuilder addColumn(Column column) {
		columns.add(column);
		return this;
	}
}
