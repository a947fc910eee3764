/*
 * Describes one table column and renders its SQL definition for TableBuilder. For example,
 * Column("eventKey", STRING) yields "eventKey TEXT".
 */
package com.unicom.android.upload.db;

public class Column {

	private boolean notNull = true;

	private boolean primaryKey = false;

	private String columnName;

	private ColumnType type;

	public Column(String name, ColumnType type) {
		this.columnName = name;
		this.type = type;
	}

	/**
	 * Returns this so calls chain inside TableBuilder.addColumn.
	 */
	public Column setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
		return this;
	}

	public String getDefinition() {

		String def = columnName + " " + type.sqlType;
		if (!notNull) {
			def += " not null";
		}

		if (primaryKey) {
			def += " primary key";
		}

		return def;
	}
}
