/*
 * Holds a list of tables and finds one by name without regard to case. The first match wins, and
 * null is returned when there is no match.
 */
package unnamed;

import java.util.List;

public final class UniData {
	
	List<TableData> tables;
	
	public final TableData getTable(String tableName) {
		if (tables == null || tableName == null)
			return null;
		for (TableData table : tables) {
			if (table.tableName.equalsIgnoreCase(tableName))
				return table;
		}
		return null;
	}
	
	@Override
	public final String toString() {
		return "UniData:" + tables;
	}
}
