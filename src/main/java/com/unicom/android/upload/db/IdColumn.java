/*
 * Integer row-id column that can add autoincrement after the base definition, where SQLite
 * requires it to follow primary key. Id yields "Id INTEGER primary key autoincrement".
 */
package com.unicom.android.upload.db;

public class IdColumn extends Column {

	private boolean autoIncrement = false;
	
	public IdColumn(String name) {
		super(name, ColumnType.INTEGER);
	}
	
	@Override
	public String getDefinition() {
		String def = super.getDefinition();
		if (autoIncrement) {
			def += " autoincrement";
		}
		return def;
	}

	public IdColumn setAutoIncrement(boolean autoIncrement) {
		this.autoIncrement = autoIncrement;
		return this;
	}
}
