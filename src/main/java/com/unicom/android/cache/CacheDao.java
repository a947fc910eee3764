/*
 * Stores string content under a key in a SQLite table named after CacheEntry, and treats rows as
 * valid only while their alterTime is within an expiry window. Writes go through save, which looks
 * up existing ids for the key, deletes surplus rows through deleteEntry and updates the rest, or
 * inserts through insertEntry. Reads go through findByKey, which turns the cursor from
 * queryValidByKey into CacheEntry objects. Each instance method is synchronized on the DAO and
 * reassigns the shared database field from the helper, so each call opens the database again.
 */
package com.unicom.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class CacheDao {
	Context context;
	SQLiteOpenHelper helper;
	SQLiteDatabase database;
	/**
	 * Rows whose alterTime is not later than now minus this many milliseconds (3,600,000, one
	 * hour) are filtered out by queryValidByKey. The field is public and mutable, so a change
	 * applies to every later lookup.
	 */
	public static int expireMillis = 1 * 60 * 60 * 1000;//1 hour
	public CacheDao(Context context, SQLiteOpenHelper helper) {
		this.context = context;
		this.helper = helper;
	}
	
	/**
	 * Accepts null and swallows any exception from close, printing it, so callers can call it on
	 * every exit path without a guard.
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
	 * Writes every field except entryId, so SQLite assigns the INTEGER PRIMARY KEY id. Returns the
	 * new row id, or -1 when SQLiteDatabase.insert fails. Closing the helper afterwards closes the
	 * database it opened.
	 */
	public synchronized long insertEntry(CacheEntry e) {
		ContentValues values = new ContentValues();
		values.put("key", e.cacheKey);
		values.put("content", e.content);
		values.put("createTime", e.createTime);
		values.put("alterTime", e.alterTime);
		values.put("contentLength", e.contentLength);
		long row = 0;
		database = helper.getWritableDatabase();
		row = database.insert(CacheEntry.class.getSimpleName(), null, values);
		helper.close();
		return row;
	}

	/**
	 * Replaces the content stored under the key if an entry exists, else creates one.
	 * 
	 * @return always 0
	 */
	public synchronized long save(String sourceKey, String sourceContent) {
		database = helper.getWritableDatabase();

		// Only ids are fetched, and each row stored under the key comes back as a separate row
		// because the ids differ.
		Cursor cursor = database.query(true, CacheEntry.class.getSimpleName(),
				new String[] { "id" },
				"key=?",
				new String[] { sourceKey },
				null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		if (cursor != null && cursor.moveToFirst()) {
			List entries = new ArrayList();
			do {
				CacheEntry entry = new CacheEntry();
				entry.entryId = cursor.getInt(cursor.getColumnIndex("id"));
				
				entries.add(entry);
			} while (cursor.moveToNext());
			//clean extra cache entries
			if (entries.size() > 0) {
				// When several rows share the key, all but the last one read are deleted by id.
				// For ids 3, 7 and 9, rows 3 and 7 are removed and 9 is kept.
				if (entries.size() > 1) {
					for (int i = 0, len = entries.size() - 1; i < len; i++) {
						deleteEntry((CacheEntry)entries.get(i));
					}
				}
				//replace
				ContentValues values = new ContentValues();
				values.put("content", sourceContent);
				values.put("alterTime", System.currentTimeMillis());
				values.put("contentLength", sourceContent.length());
				
				// deleteEntry closes the database, so it must be reopened before the update.
				database = helper.getWritableDatabase();
				// The update matches by key, so it rewrites every remaining row for the key and
				// leaves createTime unchanged.
				database.update(CacheEntry.class.getSimpleName(), values, "key=?", new String[]{sourceKey});
			} else {
				//insert a new entry
				CacheEntry entry = new CacheEntry();
				entry.cacheKey = sourceKey;
				entry.content = sourceContent;
				entry.contentLength = sourceContent.length();
				entry.createTime = System.currentTimeMillis();
				entry.alterTime = System.currentTimeMillis();
				insertEntry(entry);
			}
		} else {
			//insert a new entry
			CacheEntry entry = new CacheEntry();
			// createTime and alterTime both start at the current time, so a new entry is valid at
			// once. contentLength counts chars, and a null sourceContent throws
			// NullPointerException at length().
			entry.cacheKey = sourceKey;
			entry.content = sourceContent;
			entry.contentLength = sourceContent.length();
			entry.createTime = System.currentTimeMillis();
			entry.alterTime = System.currentTimeMillis();
			insertEntry(entry);
		}

		closeCursor(cursor);
		database.close();
		return 0;
	}

	/**
	 * Returns only unexpired rows for the key, or null (never an empty list) when none match. The
	 * query, reading and closing the cursor all run under the lock.
	 */
	public synchronized List findByKey(String sourceKey) {
		// queryValidByKey opens the database into the shared field, and both branches below close
		// it after closing the cursor.
		Cursor cursor = queryValidByKey(sourceKey);
		if (cursor != null && cursor.moveToFirst()) {
			List list = new ArrayList();
			do {
				CacheEntry entry = new CacheEntry();
				entry.entryId = cursor.getInt(cursor.getColumnIndex("id"));
				entry.cacheKey = cursor.getString(cursor.getColumnIndex("key"));
				entry.content = cursor.getString(cursor.getColumnIndex("content"));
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
	 * Deletes every row regardless of age or key.
	 */
	public synchronized void clear() {
		database = helper.getWritableDatabase();
		database.delete(CacheEntry.class.getSimpleName(), null, null);
		database.close();
	}

	/**
	 * Keeps only rows with alterTime strictly greater than now minus expireMillis. With now at
	 * 10,000,000 the threshold is 6,400,000, so a row altered at 6,400,000 is excluded and one at
	 * 6,400,001 is kept. alterTime is declared LONG, which gives it numeric affinity, so the bound
	 * string is compared as a number. The caller owns the returned cursor and must close it and
	 * the database field.
	 */
	public synchronized Cursor queryValidByKey(String sourceName) {
		database = helper.getWritableDatabase();
		Cursor cursor = database.query(true, CacheEntry.class.getSimpleName(),
				new String[] { "id", "key", "content", "createTime", "alterTime", "contentLength" }, 
				"key=? and alterTime>?",
				new String[] { sourceName, String.valueOf(System.currentTimeMillis() - CacheDao.expireMillis) },
				null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		return cursor;
	}

	/**
	 * Matches only on entryId. Returns true when at least one row was removed.
	 */
	public synchronized boolean deleteEntry(CacheEntry entry) {
		database = helper.getWritableDatabase();
		boolean result = database.delete(CacheEntry.class.getSimpleName(), "id=?", new String[] { String.valueOf(entry.entryId) }) > 0;
		database.close();
		return result;
	}

}
