/*
 * Record for one cached key/content row, together with the CREATE TABLE statement whose table name
 * and column names match what CacheDao reads and writes. Timestamps hold System.currentTimeMillis
 * values, and toString renders them through the date formatter for logging.
 */
package com.unicom.android.cache;

import com.unicom.android.log.DateFormatter;

public class CacheEntry {
	public int entryId;

	public String cacheKey;
	public String content;
	public long createTime;
	public long alterTime;
	public long contentLength;

	/**
	 * The table name comes from the class's simple name, so renaming the class changes the table.
	 * key and content are NOT NULL, so inserting either as null fails.
	 */
	public static String createTableSql() {
		return "CREATE TABLE IF NOT EXISTS " + CacheEntry.class.getSimpleName() + " ("
				+ "id INTEGER PRIMARY KEY," 
				+ "key TEXT NOT NULL,"
				+ "content TEXT NOT NULL,"
				+ "createTime LONG,"
				+ "alterTime LONG," 
				+ "contentLength LONG);";
	}

	/**
	 * Equality is by identity, so two entries with the same id and key are never equal. The
	 * constant hash code stays consistent with that.
	 */
	@Override
	public boolean equals(Object o) {
		return this == o;
	}
	
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * String.valueOf and append both render a null name or value as the text "null".
	 */
	private static String formatPair(String name, String value) {
		return new StringBuilder(String.valueOf(name)).append("=").append(value).toString();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(CacheEntry.class.getSimpleName());
		sb.append("[");
		sb.append(formatPair("id", String.valueOf(entryId))).append(",");
		sb.append(formatPair("key", cacheKey)).append(",");
		sb.append(formatPair("content", content)).append(",");
		sb.append(formatPair("createTime", DateFormatter.formatDateTimeMillis(createTime))).append(",");
		sb.append(formatPair("alterTime", DateFormatter.formatDateTimeMillis(alterTime))).append(",");
		sb.append(formatPair("contentLength", String.valueOf(contentLength)));
		sb.append("]");
		return sb.toString();
	}

}
