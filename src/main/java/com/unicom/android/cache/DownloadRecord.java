/*
 * Holds one download and install tracking row for a product, together with the CREATE TABLE
 * statement for it. The fields map one-to-one onto the columns that DownloadRecordDao writes and
 * reads. The table also declares completion-flag columns and integer, long and text extension
 * columns that have no field here and that the DAO neither writes nor selects. Equality is by
 * identity, so two records for the same product are never equal.
 */
package com.unicom.android.cache;

public class DownloadRecord {

	/**
	 * Filled from the id column on reads and ignored on insert, where SQLite assigns the id.
	 */
	public int recordId;
	/**
	 * The column every DAO lookup, update and delete matches on. It is NOT NULL, so inserting a
	 * record with a null productId fails.
	 */
	public String productId;
	
	public String name;
	public String packageName;
	/**
	 * queryPendingDownloads picks a row only when this is greater than 0.
	 */
	public int flowDownLoad;
	public int flowInstall;
	/**
	 * queryPendingDownloads picks rows where this is 1, and markRobDownloaded sets it to 2, which
	 * takes the row out of those results.
	 */
	public int isHaveRobDownload;
	public int isHaveRobInstall;
	public long createTime;
	public long alterTime;
	public long contentLength;
	
	/**
	 * The table name is the class's simple name, the same name DatabaseHelper.onUpgrade drops.
	 */
	public static String createTableSql() {
		return "CREATE TABLE IF NOT EXISTS " + DownloadRecord.class.getSimpleName() + " ("
				+ "id INTEGER PRIMARY KEY," 
				+ "productId TEXT NOT NULL,"
				+ "name TEXT,"
				+ "packageName TEXT,"
				+ "flowDownLoad INTEGER,"
				+ "flowInstall INTEGER,"
				+ "isHaveRobDownload INTEGER,"
				+ "isHaveRobInstall INTEGER,"
				+ "DOWNLOAD_COMPLETE INTEGER,"
				+ "INSTALLED_COMPLETE INTEGER,"
				+ "I_EXT1 INTEGER,"
				+ "I_EXT2 INTEGER,"
				+ "I_EXT3 INTEGER,"
				+ "I_EXT4 INTEGER,"
				+ "I_EXT5 INTEGER,"
				+ "L_EXT1 LONG,"
				+ "L_EXT2 LONG,"
				+ "S_EXT1 TEXT,"
				+ "S_EXT2 TEXT,"
				+ "S_EXT3 TEXT,"
				+ "S_EXT4 TEXT,"
				+ "S_EXT5 TEXT,"
				+ "createTime LONG,"
				+ "alterTime LONG,"
				+ "contentLength LONG);";
	}

	/**
	 * Equality is by identity, and the constant hash code stays consistent with that.
	 */
	@Override
	public boolean equals(Object o) {
		return this == o;
	}
	
	@Override
	public int hashCode() {
		return 0;
	}

	private static String formatPair(String name, String value) {
		return new StringBuilder(String.valueOf(name)).append("=").append(value).toString();
	}

	/**
	 * Unlike CacheEntry, the timestamps are printed as raw millisecond numbers.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(DownloadRecord.class.getSimpleName());
		sb.append("[");
		sb.append(formatPair("id", String.valueOf(recordId))).append(",");
		sb.append(formatPair("productId", productId)).append(",");
		sb.append(formatPair("name", name)).append(",");
		sb.append(formatPair("packageName", packageName)).append(",");
		sb.append(formatPair("flowDownLoad", String.valueOf(flowDownLoad))).append(",");
		sb.append(formatPair("flowInstall", String.valueOf(flowInstall))).append(",");
		sb.append(formatPair("isHaveRobDownload", String.valueOf(isHaveRobDownload))).append(",");
		sb.append(formatPair("isHaveRobInstall", String.valueOf(isHaveRobInstall))).append(",");
		sb.append(formatPair("createTime", String.valueOf(createTime))).append(",");
		sb.append(formatPair("alterTime", String.valueOf(alterTime))).append(",");
		sb.append(formatPair("contentLength", String.valueOf(contentLength)));
		sb.append("]");
		return sb.toString();
	}
}
