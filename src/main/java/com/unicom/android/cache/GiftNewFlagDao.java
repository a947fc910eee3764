/*
 * Stores and looks up GiftNewFlag rows by productId in the GiftNewFlagObject table. insertIfAbsent
 * adds a row only when none exists for the product, updateAlterTime rewrites the time on that
 * product's rows, and findByProductId returns the first matching row. Every method is synchronized
 * and reopens the shared database field through the helper. queryByProductId leaves the database
 * open for its caller; the other methods close the cursor and the database themselves.
 */
package com.unicom.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class GiftNewFlagDao {
	Context context;
	SQLiteOpenHelper helper;
	SQLiteDatabase database;
	public GiftNewFlagDao(Context context, SQLiteOpenHelper helper) {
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
	 * Returns 0 when the product already has a row and nothing is inserted. Otherwise it returns
	 * the new row id, or -1 on failure. updateAlterTime never inserts, so a product's row has to
	 * be created here first.
	 */
	public synchronized long insertIfAbsent(GiftNewFlag e) {
		long row = 0;
		database = helper.getWritableDatabase();
		Cursor cursor = database.query(true, "GiftNewFlagObject",
				new String[] { "id" },
				"productId=?",
				new String[] { e.productId },
				null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		if (cursor != null && cursor.moveToFirst()) {
			//already recorded
			closeCursor(cursor);
			helper.close();
		} else {
			closeCursor(cursor);
			ContentValues values = new ContentValues();
			values.put("productId", e.productId);
			values.put("alterTime", e.alterTime);
			row = database.insert("GiftNewFlagObject", null, values);
			helper.close();
		}
		
		
		return row;
	}

	/**
	 * Reads every matching row but returns only the first. Returns null when the product has no
	 * row.
	 */
	public synchronized GiftNewFlag findByProductId(String productId) {
		Cursor cursor = queryByProductId(productId);
		if (cursor != null && cursor.moveToFirst()) {
			List list = new ArrayList();
			do {
				GiftNewFlag entry = new GiftNewFlag();
				entry.recordId = cursor.getInt(cursor.getColumnIndex("id"));
				entry.productId = cursor.getString(cursor.getColumnIndex("productId"));
				entry.alterTime = cursor.getLong(cursor.getColumnIndex("alterTime"));

				list.add(entry);
			} while (cursor.moveToNext());
			closeCursor(cursor);
			database.close();
			return (GiftNewFlag) list.get(0);
		} else {
			closeCursor(cursor);
			database.close();
			return null;
		}
		
	}

	/**
	 * The caller must close the returned cursor and the database field, as findByProductId does.
	 */
	public synchronized Cursor queryByProductId(String productId) {
		database = helper.getWritableDatabase();
		Cursor cursor = database.query(true, "GiftNewFlagObject",
				new String[] { "id", "productId", "alterTime" }, 
				"productId=?",
				new String[] { productId },
				null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		return cursor;
	}
	
	/**
	 * Writes record.alterTime to every row of the product. Returns false when the product has no
	 * row.
	 */
	public synchronized boolean updateAlterTime(GiftNewFlag record) {
		ContentValues values = new ContentValues();
		values.put("alterTime", record.alterTime);

		boolean result = false;
		database = helper.getWritableDatabase();
		result = database.update("GiftNewFlagObject", values, "productId=?", new String[]{record.productId}) > 0;
		helper.close();
		return result;
	}

}
