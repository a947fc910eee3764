/*
 * Holds a product id and a last-altered time for the GiftNewFlagObject table; that table name is
 * written out, not taken from the class name. isWithinOneDay compares alterTime against the
 * current clock, and toString formats the fields for logging.
 */
package com.unicom.android.cache;

public class GiftNewFlag {

	public int recordId;
	public String productId;

	public long alterTime;
	
	public static String createTableSql() {
		return "CREATE TABLE IF NOT EXISTS GiftNewFlagObject ("
				+ "id INTEGER PRIMARY KEY," 
				+ "productId TEXT NOT NULL,"
				+ "alterTime LONG);";
	}

	private static String formatPair(String name, String value) {
		return new StringBuilder(String.valueOf(name)).append("=").append(value).toString();
	}

	/**
	 * Returns true when at most 86,400,000 ms have passed since alterTime. A time exactly one day
	 * old gives true, and one a millisecond older gives false. An alterTime of 0 gives false, and
	 * an alterTime in the future gives a negative difference and so true.
	 */
	public boolean isWithinOneDay(){
		long curTime = System.currentTimeMillis();
		if(curTime - alterTime > 24 * 60 * 60 * 1000L){
			return false;
		}else{
			return true;
		}
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(GiftNewFlag.class.getSimpleName());
		sb.append("[");
		sb.append(formatPair("id", String.valueOf(recordId))).append(",");
		sb.append(formatPair("productId", productId)).append(",");
		sb.append(formatPair("alterTime", String.valueOf(alterTime)));
		sb.append("]");
		return sb.toString();
	}
}
