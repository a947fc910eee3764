/*
 * Holds the columns of one row and looks them up by name through a map that is built lazily.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ColumnList {
	
	List<TableColumn> columns;
	
	private Map<String, TableColumn> columnMap;
	
	/**
	 * The map is built from columns on the first lookup and then reused, so columns added later
	 * are not found. If two columns share a name, the later one wins.
	 */
	private Map<String, TableColumn> buildColumnMap() {
		if (columnMap == null) {
			columnMap = new HashMap<String, TableColumn>();
			for (TableColumn column : columns)
				columnMap.put(column.name, column);
		}
		return columnMap;
	}
	
	public final TableColumn getColumn(String columnName) {
		if (columnName == null)
			return null;
		if (buildColumnMap() == null)
			return null;
		return columnMap.get(columnName);
	}
	
	@Override
	public final String toString() {
		return "columnList:" + columns;
	}
}
