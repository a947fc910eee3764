/*
 * Maps column kinds to the SQLite type names that Column writes into definitions.
 */
package com.unicom.android.upload.db;

public enum ColumnType {

	INTEGER("INTEGER"), STRING("TEXT"), FLOAT("REAL");

	String sqlType;

	private ColumnType(String type) {
		this.sqlType = type;
	}

}
