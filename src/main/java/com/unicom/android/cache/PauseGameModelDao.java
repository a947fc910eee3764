/*
 * Keeps the set of product ids in the PauseGameModel table. insertIfAbsent adds an id only when no
 * row has it, findAll lists the stored ids, and deleteByProductId removes them. Every method is
 * synchronized on the DAO and opens the database into the shared field; findAll uses queryAll for
 * that and closes the database afterwards.
 */
package com.unicom.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class PauseGameModelDao {
	Context context;
	SQLiteOpenHelper helper;
	SQLiteDatabase database;
	public PauseGameModelDao(Context context, SQLiteOpenHelper helper) {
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
	 * productId is bound as its decimal string. The LONG column has numeric affinity, so the match
	 * is made on the number. Returns 0 when the id is already stored, otherwise the new row id, or
	 * -1 on failure.
	 */
	public synchronized long insertIfAbsent(PauseGameModel e) {
		long row = 0;
		database = helper.getWritableDatabase();
		Cursor cursor = database.query(true, "PauseGameModel",
				new String[] { "id" },
				"productId=?",
				new String[] { String.valueOf(e.productId) },
				null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		if (cursor != null && cursor.moveToFirst()) {
			//already recorded
			closeCursor(cursor);
		} else {
			closeCursor(cursor);
			ContentValues values = new ContentValues();
			values.put("productId", e.productId);
			row = database.insert("PauseGameModel", null, values);
			helper.close();
		}
		
		
		return row;
	}

	
	/**
	 * Returns null rather than an empty list when the table is empty. A null cursor counts as 0
	 * rows.
	 */
	public synchronized List findAll() {
		Cursor cursor = queryAll();
		int count = cursor != null ? cursor.getCount() : 0; 
		if (count > 0 && cursor.moveToFirst()) {
			List list = new ArrayList();
			do {
				PauseGameModel entry = new PauseGameModel();
				entry.recordId = cursor.getInt(cursor.getColumnIndex("id"));
				entry.productId = cursor.getLong(cursor.getColumnIndex("productId"));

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
	 * Unfiltered and unordered. The caller must close the returned cursor and the database field.
	 */
	public synchronized Cursor queryAll() {
		database = helper.getWritableDatabase();
		Cursor cursor = database.query("PauseGameModel",
				new String[] { "id", "productId" }, 
				null, null, null, null, null);
		return cursor;
	}

	/**
	 * Deletes every row with the record's productId. Returns true when any row was removed.
	 */
	public synchronized boolean deleteByProductId(PauseGameModel record) {
		database = helper.getWritableDatabase();
		boolean result = database.delete("PauseGameModel", "productId=?", new String[] { String.valueOf(record.productId) }) > 0;
		database.close();
		return result;
	}
	
}
