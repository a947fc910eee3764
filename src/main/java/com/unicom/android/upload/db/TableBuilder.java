/*
 * Assembles a create table statement from columns in the order they were added, each rendered by
 * its getDefinition.
 */
package com.unicom.android.upload.db;

import java.util.ArrayList;
import java.util.List;

public class TableBuilder {

	private List<Column> columns;

	private String separator;

	private String tableName;

	public TableBuilder(String tableName) {
		columns = new ArrayList<Column>();
		separator = ", ";

		this.tableName = tableName;
	}

	/**
	 * 删除字符串指定的后缀
	 */
	private static String removeSuffix(String string, String suffix) {
		if (string.endsWith(suffix)) {
			return string.substring(0, string.length() - suffix.length());
		} else {
			return string;
		}
	}

	public TableBuilder addColumn(Column column) {
		columns.add(column);
		return this;
	}

	public String build() {
		String sql = "create table " + tableName;
		// With no columns, the result is just "create table name" with no column list.
		if (columns.size() > 0) {
			sql += "( ";
			for (Column column : columns) {
				sql += column.getDefinition();
				sql += separator;
			}
			// Each definition is followed by ", ", so the last separator is trimmed; two columns
			// give "( a INTEGER, b TEXT )".
			sql = removeSuffix(sql, separator);
			sql += " )";
		}

		return sql;
	}
}
