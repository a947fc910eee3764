/*
 * Reads and writes DownloadRecord rows, keyed by productId, in the table named after that class.
 * insertIfAbsent checks for an existing productId before inserting. Each finder calls a query
 * method that opens the database into the shared field and returns a cursor, then builds a
 * DownloadRecord from every row and closes both the cursor and the database. The pending query
 * selects rows with a positive flowDownLoad and isHaveRobDownload equal to 1. markRobDownloaded
 * sets that flag to 2 for a product, so its rows stop appearing in later pending results.
 */
package com.unicom.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.unicom.android.model.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * findAll runs whole under the lock. The other finders run their query under the lock, then read
 * and close the cursor and the shared database field outside it.
 */
public class DownloadRecordDao {
	Context context;
	SQLiteOpenHelper helper;
	SQLiteDatabase database;
	public DownloadRecordDao(Context context, SQLiteOpenHelper helper) {
		this.context = context;
		this.helper = helper;
	}
	
	/**
	 * Accepts null and swallows any exception from close, printing it.
	 */
	public static void closeCursor(Cursor cursor){
		if(cursor != null){
			try {
				cursor.close();
			} catch(Exception t) {
				t.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns 0 when a row for the productId already exists and nothing is inserted. Otherwise it
	 * returns the new row id, or -1 when the insert fails. recordId is not written.
	 */
	public synchronized long insertIfAbsent(DownloadRecord e) {
		long row = 0;
		database = helper.getWritableDatabase();
		Cursor cursor = database.query(true, DownloadRecord.class.getSimpleName(),
				new String[] { "id" },
				"productId=?",
				new String[] { e.productId },
				null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		// moveToFirst returns false on an empty cursor, and that is what sends control to the
		// insert branch.
		if (cursor != null && cursor.moveToFirst()) {
			//already recorded
		} else {
			//insert a new entry
			ContentValues values = new ContentValues();
			values.put("productId", e.productId);
			values.put("name", e.name);
			values.put("packageName", e.packageName);
			values.put("flowDownLoad", e.flowDownLoad);
			values.put("flowInstall", e.flowInstall);
			values.put("isHaveRobDownload", e.isHaveRobDownload);
			values.put("isHaveRobInstall", e.isHaveRobInstall);
			values.put("createTime", e.createTime);
			values.put("alterTime", e.alterTime);
			values.put("contentLength", e.contentLength);
			// Inserts the same field-to-column mapping that the finders read back. The completion
			// and extension columns are left null.
			row = database.insert(DownloadRecord.class.getSimpleName(), null, values);
			helper.close();
		}
		closeCursor(cursor);
		
		
		return row;
	}

	
	/**
	 * Returns null rather than an empty list when the table has no rows. With no ORDER BY, rows
	 * come back in whatever order SQLite returns them.
	 */
	public synchronized List findAll() {
		Cursor cursor = queryAll();
		// A null cursor gives a count of 0, and the && short-circuits, so moveToFirst is never
		// called on null.
		int count = cursor!=null?cursor.getCount():0;
		if (count > 0 && cursor.moveToFirst()) {
			List list = new ArrayList();
			do {
				DownloadRecord entry = new DownloadRecord();
				entry.recordId = cursor.getInt(cursor.getColumnIndex("id"));
				entry.productId = cursor.getString(cursor.getColumnIndex("productId"));
				entry.name = cursor.getString(cursor.getColumnIndex("name"));
				entry.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
				entry.flowDownLoad = cursor.getInt(cursor.getColumnIndex("flowDownLoad"));
				entry.flowInstall = cursor.getInt(cursor.getColumnIndex("flowInstall"));
				entry.isHaveRobDownload = cursor.getInt(cursor.getColumnIndex("isHaveRobDownload"));
				entry.isHaveRobInstall = cursor.getInt(cursor.getColumnIndex("isHaveRobInstall"));
				entry.createTime = cursor.getLong(cursor.getColumnIndex("createTime"));
				entry.alterTime = cursor.getLong(cursor.getColumnIndex("alterTime"));
				entry.contentLength = cursor.getLong(cursor.getColumnIndex("contentLength"));
				list.add(entry);
			} while (cursor.moveToNext());
			
			closeCursor(cursor);
			database.close();
			
			return list;
		} else {
			closeCursor(cursor);
			database.close();
			return null;
		}
		
	}

	/**
	 * Returns every row for the product as a list, or null when there are none.
	 */
	public List findByProductId(String productId) {
		Cursor cursor = queryByProductId(productId);
		if (cursor != null && cursor.moveToFirst()) {
			List list = new ArrayList();
			do {
				DownloadRecord entry = new DownloadRecord();
				entry.recordId = cursor.getInt(cursor.getColumnIndex("id"));
				entry.productId = cursor.getString(cursor.getColumnIndex("productId"));
				entry.name = cursor.getString(cursor.getColumnIndex("name"));
				entry.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
				entry.flowDownLoad = cursor.getInt(cursor.getColumnIndex("flowDownLoad"));
				entry.flowInstall = cursor.getInt(cursor.getColumnIndex("flowInstall"));
				entry.isHaveRobDownload = cursor.getInt(cursor.getColumnIndex("isHaveRobDownload"));
				entry.isHaveRobInstall = cursor.getInt(cursor.getColumnIndex("isHaveRobInstall"));
				entry.createTime = cursor.getLong(cursor.getColumnIndex("createTime"));
				entry.alterTime = cursor.getLong(cursor.getColumnIndex("alterTime"));
				entry.contentLength = cursor.getLong(cursor.getColumnIndex("contentLength"));
				list.add(entry);
			} while (cursor.moveToNext());
			
			closeCursor(cursor);
			database.close();
			return list;
		} else {
			closeCursor(cursor);
			database.close();
			return null;
		}
		
	}

	/**
	 * Selects every row with no filter and no ordering. The caller must close the returned cursor
	 * and the database field.
	 */
	public synchronized Cursor queryAll() {
		database = helper.getWritableDatabase();
		Cursor cursor = database.query(DownloadRecord.class.getSimpleName(),
				new String[] { "id", "productId", "name", "packageName", "flowDownLoad", "flowInstall","isHaveRobDownload", "isHaveRobInstall","createTime", "alterTime", "contentLength" }, 
				null, null, null, null, null);
		return cursor;
	}

	/**
	 * Returns a cursor already moved to its first row, or an empty cursor; the caller closes it
	 * and the database field.
	 */
	public synchronized Cursor queryByProductId(String productId) {
		database = helper.getWritableDatabase();
		Cursor cursor = database.query(true, DownloadRecord.class.getSimpleName(),
				new String[] { "id", "productId", "name", "packageName", "flowDownLoad", "flowInstall","isHaveRobDownload", "isHaveRobInstall","createTime", "alterTime", "contentLength" }, 
				"productId=?",
				new String[] { productId },
				null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		return cursor;
	}

	/**
	 * Reads only productId from the GameInfo and removes every row with that productId. Returns
	 * true when any row was deleted.
	 */
	public synchronized boolean deleteByProductId(GameInfo record) {
		database = helper.getWritableDatabase();
		boolean result = database.delete(DownloadRecord.class.getSimpleName(), "productId=?", new String[] { record.productId }) > 0;
		database.close();
		return result;
	}
	
	
	/**
	 * Removes every row of the record's productId. Returns true when any row was deleted.
	 */
	public synchronized boolean delete(DownloadRecord record) {
		database = helper.getWritableDatabase();
		boolean result = database.delete(DownloadRecord.class.getSimpleName(), "productId=?", new String[] { record.productId }) > 0;
		database.close();
		return result;
	}

	/**
	 * Sets isHaveRobDownload to 2 on every row of the product and leaves the other columns alone.
	 * Returns false when no row has that productId.
	 */
	public synchronized boolean markRobDownloaded(DownloadRecord record) {
		ContentValues values = new ContentValues();
		values.put("isHaveRobDownload", 2);

		boolean result = false;
		database = helper.getWritableDatabase();
		result = database.update(DownloadRecord.class.getSimpleName(), values, "productId=?", new String[]{record.productId}) > 0;
		helper.close();
		return result;
	}
	
	
	/**
	 * Like findAll, but limited to pending rows, and it returns null when none match.
	 */
	public List findAllPending() {
		Cursor cursor = queryPendingDownloads();
		int count = cursor!=null?cursor.getCount():0;
		if (count > 0 && cursor.moveToFirst()) {
			List list = new ArrayList();
			do {
				DownloadRecord entry = new DownloadRecord();
				entry.recordId = cursor.getInt(cursor.getColumnIndex("id"));
				entry.productId = cursor.getString(cursor.getColumnIndex("productId"));
				entry.name = cursor.getString(cursor.getColumnIndex("name"));
				entry.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
				entry.flowDownLoad = cursor.getInt(cursor.getColumnIndex("flowDownLoad"));
				entry.flowInstall = cursor.getInt(cursor.getColumnIndex("flowInstall"));
				entry.isHaveRobDownload = cursor.getInt(cursor.getColumnIndex("isHaveRobDownload"));
				entry.isHaveRobInstall = cursor.getInt(cursor.getColumnIndex("isHaveRobInstall"));
				entry.createTime = cursor.getLong(cursor.getColumnIndex("createTime"));
				entry.alterTime = cursor.getLong(cursor.getColumnIndex("alterTime"));
				entry.contentLength = cursor.getLong(cursor.getColumnIndex("contentLength"));
				list.add(entry);
			} while (cursor.moveToNext());
			
			closeCursor(cursor);
			database.close();
			
			return list;
		} else {
			closeCursor(cursor);
			database.close();
			return null;
		}
		
	}

	/**
	 * The arguments are bound as the strings "0" and "1". The INTEGER columns have numeric
	 * affinity, so the comparison is numeric. A row with flowDownLoad 3 and flag 1 is selected;
	 * one with flag 2, or with flowDownLoad 0, is not.
	 */
	public synchronized Cursor queryPendingDownloads() {
		database = helper.getWritableDatabase();
		Cursor cursor = database.query(true, DownloadRecord.class.getSimpleName(),
				new String[] { "id", "productId", "name", "packageName", "flowDownLoad", "flowInstall","isHaveRobDownload", "isHaveRobInstall","createTime", "alterTime", "contentLength" }, 
				"flowDownLoad>? and isHaveRobDownload=?",
				new String[] { String.valueOf(0),String.valueOf(1)},
				null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		return cursor;
	}

}
