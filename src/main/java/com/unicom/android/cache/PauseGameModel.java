/*
 * A serializable record holding a row id and a numeric product id for the PauseGameModel table. It
 * supplies the CREATE TABLE statement, whose productId column is declared LONG, and a toString for
 * logging.
 */
package com.unicom.android.cache;

import java.io.Serializable;

public class PauseGameModel implements Serializable{

	public int recordId;
	public long productId;
	
	public static String createTableSql() {
		return "CREATE TABLE IF NOT EXISTS PauseGameModel ("
				+ "id INTEGER PRIMARY KEY," 
				+ "productId LONG);";
	}

	private static String formatPair(String name, String value) {
		return new StringBuilder(String.valueOf(name)).append("=").append(value).toString();
	}

	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(PauseGameModel.class.getSimpleName());
		sb.append("[");
		sb.append(formatPair("id", String.valueOf(recordId))).append(",");
		sb.append(formatPair("productId", String.valueOf(productId)));
		sb.append("]");
		return sb.toString();
	}
}
