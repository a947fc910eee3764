/*
 * A named table whose rows are ColumnList objects. getFirstRow returns null when the row list is
 * null or empty.
 */
package unnamed;

import java.util.List;

public final class TableData {
	
	String tableName;
	
	List<ColumnList> rowDataList;
	
	public final ColumnList getFirstRow() {
        int size = (rowDataList == null ? -1 : rowDataList.size());
        if( size <= 0 ){
            return null;
        }
        return rowDataList.get(0);
    }
	
	@Override
	public final String toString() {
		return "tableName：" + tableName + ",rowDataList:" + rowDataList;
	}
}
