package com.unicom.android.localdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the UserItem table, one row per userId.
 */
public class UserItemDao {
	Context context;
	SQLiteOpenHelper dbHelper;

	public UserItemDao(Context context, SQLiteOpenHelper dbHelper) {
		this.context = context;
		this.dbHelper = dbHelper;
	}

	private static ContentValues toValues(UserItem item) {
		ContentValues values = new ContentValues();
		values.put("userId", item.userId);
		values.put("userName", item.userName);
		values.put("userIcon", item.userIcon);
		values.put("userType", item.userType);
		values.put("isUserMessages", item.isUserMessages);
		values.put("createTime", item.createTime);
		values.put("updateTime", item.updateTime);
		return values;
	}

	/**
	 * Adds the user unless a row with its userId exists. Returns the new row id, 0 when the user
	 * is already there, -1 on failure.
	 */
	public synchronized long insert(UserItem item) {
		if (!queryUsers(item.userId).isEmpty()) {
			return 0;
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.insert("UserItem", null, toValues(item));
	}

	/**
	 * Inserts the user or updates its row, keeping whether it is a private-message sender.
	 */
	public synchronized void saveUser(UserItem item, boolean isUserMessages) {
		item.isUserMessages = isUserMessages ? 1 : 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.update("UserItem", toValues(item), "userId=?", new String[] { item.userId }) == 0) {
			db.insert("UserItem", null, toValues(item));
		}
	}

	public List queryUser(UserItem item) {
		return queryUsers(item.userId);
	}

	public synchronized List queryUsers(String userId) {
		List result = new ArrayList();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.query("UserItem", null, "userId=?", new String[] { String.valueOf(userId) },
				null, null, null);
		try {
			while (c.moveToNext()) {
				UserItem item = new UserItem();
				item.id = c.getInt(c.getColumnIndex("id"));
				item.userId = c.getString(c.getColumnIndex("userId"));
				item.userName = c.getString(c.getColumnIndex("userName"));
				item.userIcon = c.getString(c.getColumnIndex("userIcon"));
				item.userType = c.getInt(c.getColumnIndex("userType"));
				item.isUserMessages = c.getInt(c.getColumnIndex("isUserMessages"));
				item.createTime = c.getLong(c.getColumnIndex("createTime"));
				item.updateTime = c.getLong(c.getColumnIndex("updateTime"));
				result.add(item);
			}
		} finally {
			c.close();
		}
		return result;
	}
}
