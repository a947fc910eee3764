/*
 * Describes one table column and renders it as the fragment used inside a SQLite create table
 * statement.
 */
package com.unicom.android.game.log.db;

/**
 * 数据库Colum实体
 */
public class Column {
	private String	name;
	private Type	type;
	/**
	 * Private with no setter, so every column built here stays nullable.
	 */
	private boolean	nullable	= true;
	public boolean	primaryKey	= false;

	/**
	 * Column kinds with the SQLite type name written in create table.
	 */
	public enum Type {
		INTEGER("integer"), STRING("text");

		public final String	typeStrng;

		private Type(String typeStrng) {
			this.typeStrng = typeStrng;
		}
	}

	public Column(String name, Type type) {
		this.name = name;
		this.type = type;
	}

	/**
	 * Appends the SQLite type word and then any constraints; for example an INTEGER column "id"
	 * with primaryKey set yields "id integer primary key".
	 */
	public String toDefinition() {
		String result = name + " " + type.typeStrng;
		if (!nullable) {
			result += " not null";
		}
		if (primaryKey) {
			result += " primary key";
		}
		return result;
	}

}
