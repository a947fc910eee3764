package com.unicom.android.localdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.unicom.android.cache.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the MessageItem table. Each write reopens the helper's database and closes the helper
 * once done.
 */
public class MessageDatabase {
	
	/**
	 * Names must match MessageItem.createTableSql; readMessage finds columns by name, not
	 * position.
	 */
	private static String[] COLUMNS = new String[]{
		"id","messageId","senderId","receiverId","currentUserId","otherUserId",
		"createTime","receiveTime","messageSendTag","messageType","messageClass",
		"content","sendPhotoUrlL","sendPhotoUrlS","photoKeyL","photoKeyS",
		"status","isReader","chatType","groupId","preMessageId","woGameServiceNoticeTitle","targetUrl"
	};

	Context context;
	SQLiteOpenHelper dbHelper;
	SQLiteDatabase database;
	
	public MessageDatabase(Context context,SQLiteOpenHelper dbHelper){
		this.context=context;
		this.dbHelper=dbHelper;
	}
	
	public static void closeCursor(Cursor c){
		try{
			if (!(c ==null)){
				c.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes every column except id, which SQLite assigns. Returns the new row id, or -1 on
	 * failure.
	 */
	public synchronized long insert(MessageItem messageItem){
		ContentValues values = new ContentValues();
		values.put("messageId",messageItem.messageId);
		values.put("senderId",messageItem.senderId);
		values.put("receiverId",messageItem.receiverId);
		values.put("currentUserId",messageItem.currentUserId);
		values.put("otherUserId",messageItem.otherUserId);
		values.put("createTime",messageItem.createTime);
		values.put("receiveTime",messageItem.receiveTime);
		values.put("messageSendTag",messageItem.messageSendTag);
		values.put("messageType",messageItem.messageType);
		values.put("messageClass",messageItem.messageClass);
		values.put("content",messageItem.content);
		values.put("sendPhotoUrlL",messageItem.sendPhotoUrlL);
		values.put("sendPhotoUrlS",messageItem.sendPhotoUrlS);
		values.put("photoKeyL",messageItem.photoKeyL);
		values.put("photoKeyS",messageItem.photoKeyS);
		values.put("status",messageItem.status);
		values.put("isReader",messageItem.isReader);
		values.put("chatType",messageItem.chatType);
		values.put("groupId",messageItem.groupId);
		values.put("preMessageId", messageItem.preMessageId);
		values.put("woGameServiceNoticeTitle",messageItem.woGameServiceNoticeTitle);
		values.put("targetUrl",messageItem.targetUrl);
		database = dbHelper.getWritableDatabase();
		long result = database.insert("MessageItem", null, values);
		dbHelper.close();
		Log.v(MessageDatabase.class.getSimpleName(), "insert row id l=" + result);
		if(result > 0) {
			// Storing the row id lets updateStatus find this row later; only successful inserts
			// are mirrored to the SDK record store.
			messageItem.id = (int)result;
			DatabaseHelper.getInstance(context).getSdkRecordDao().updateMessage(messageItem);
		}
		return result;
	}
	
	/**
	 * Returns null, not an empty list, when the session has no rows. With isReadFlag the returned
	 * items already show as read, and the stored rows are marked read after the cursor is closed.
	 */
	public List getMessages(MessageSession session,boolean isReadFlag){
		List result = null;
		Cursor c = queryByPeer(session);
		if ((c != null) && c.moveToFirst()){
			result = new ArrayList();
			do{
				MessageItem messageItem=readMessage(c);
				if(isReadFlag){
					messageItem.isReader=0;
				}
				result.add(messageItem);
			}while(c.moveToNext());
			closeCursor(c);
			// Closes the database that queryByPeer opened into the shared field.
			database.close();
			if(isReadFlag){
				markSessionRead(session);
			}
		}else{
			closeCursor(c);
			database.close();
		}
		return result;
	}
	
	public synchronized boolean markMessageRead(MessageItem messageItem){
		boolean result = false;
		ContentValues values = new ContentValues();
		values.put("isReader",0);
		database = dbHelper.getWritableDatabase();
		int changeNum = 0;
		// Only rows still unread match, so a second call returns false and skips the mirror.
		changeNum= database.update("MessageItem", values, "messageId=? and isReader=1",new String[]{String.valueOf(messageItem.messageId)});
		if (changeNum > 0) {
			result = true;
		}
		dbHelper.close();
		if(result) {
			DatabaseHelper.getInstance(context).getSdkRecordDao().markMessageRead(messageItem);
		}
		return result;
	}
	
	public synchronized void deleteMessage(MessageItem messageItem){
		database = dbHelper.getWritableDatabase();
		database.delete("MessageItem", "id=?", new String[]{String.valueOf(messageItem.id)});
		dbHelper.close();
	}

	public synchronized boolean markSessionRead(MessageSession session){
		boolean result = false;
		ContentValues values = new ContentValues();
		values.put("isReader",0);
		database = dbHelper.getWritableDatabase();
		int changeNum = 0;
		// Friend sessions match both user ids; broadcast sessions match otherUserId alone. Any
		// other class changes nothing and returns false.
		if(session.messageClass == 1) {
			changeNum= database.update("MessageItem", values, "currentUserId=? and otherUserId=? and isReader=1",new String[]{session.currentUserId,session.otherUserId});
			if (changeNum > 0) {
				result = true;
			}
		} else if(session.messageClass == 2) {
			changeNum= database.update("MessageItem", values, "otherUserId=? and isReader=1",new String[]{session.otherUserId});
			if (changeNum > 0) {
				result = true;
			}
		}
		dbHelper.close();
		return result;
	}
	
	public synchronized boolean updateStatus(MessageItem messageItem){
		boolean result = false;
		// Status 1 is never written and returns false; 2 also stores the new messageId, 3 stores
		// status only, and other values return false.
		if(messageItem.status == 1) {
			return result;
		} else if (messageItem.status == 2) {//同时更新messageId
			ContentValues values = new ContentValues();
			values.put("status",messageItem.status);
			values.put("messageId", messageItem.messageId);
			database = dbHelper.getWritableDatabase();
			// Matched by local row id, so messageItem.id must come from insert or readMessage.
			int changeNum = database.update("MessageItem", values, "id=?",new String[]{String.valueOf(messageItem.id)});
			if (changeNum > 0) {
				result = true;
			}
			dbHelper.close();
			if(result) {
				DatabaseHelper.getInstance(context).getSdkRecordDao().updateMessage(messageItem);
			}
		} else if(messageItem.status == 3) {
			ContentValues values = new ContentValues();
			values.put("status",messageItem.status);
			database = dbHelper.getWritableDatabase();
			int changeNum = database.update("MessageItem", values, "id=?",new String[]{String.valueOf(messageItem.id)});
			if (changeNum > 0) {
				result = true;
			}
			dbHelper.close();
			if(result) {
				DatabaseHelper.getInstance(context).getSdkRecordDao().updateMessage(messageItem);
			}
		}
		return result;
	}
	
	/**
	 * isReader is 1 for unread and 0 for read, so the sum is the unread count: three unread and
	 * two read rows give 3. Broadcast sessions filter by messageClass and otherUserId, not
	 * currentUserId.
	 */
	public int countUnread(MessageSession session){
		String sql = null;
		String[] selectionArgs = null;
		if(session.messageClass == 1){
			sql="select sum(isReader) from MessageItem where currentUserId=? and otherUserId=?";
			selectionArgs=new String[]{String.valueOf(session.currentUserId),String.valueOf(session.otherUserId)};
		} else if(session.messageClass == 2) {
			sql="select sum(isReader) from MessageItem where messageClass=? and otherUserId=?";
			selectionArgs=new String[]{String.valueOf(session.messageClass),String.valueOf(session.otherUserId)};
		}
		int count=0;
		database = dbHelper.getWritableDatabase();
		Cursor c=database.rawQuery(sql,selectionArgs);
		if ((c != null) && c.moveToFirst()){
			do{
				count = c.getInt(0);
			}while(c.moveToNext());
		}
		
		return count;
	}
	
	/**
	 * Both classes use the same selection. The cursor comes back on its first row; the caller
	 * closes it and the database.
	 */
	public synchronized Cursor queryByPeer(MessageSession session){
		Cursor c=null;
		database = dbHelper.getWritableDatabase();
		String selection = null;
		String[] selectionArgs = null;
		if(session.messageClass == 1){
			selection="currentUserId=? and otherUserId=?";
			selectionArgs=new String[]{session.currentUserId,session.otherUserId};
			c=database.query(true, "MessageItem", COLUMNS, selection, selectionArgs, null, null, null, null);
		} else if(session.messageClass == 2) {
			selection="currentUserId=? and otherUserId=?";
			selectionArgs=new String[]{session.currentUserId,session.otherUserId};
			c = database.query(true,"MessageItem", COLUMNS, selection, selectionArgs, null, null, null,null);
		}
		if (!(c ==null)){
			c.moveToFirst();
		}
		return c;
	}
	
	/**
	 * Reads the row the cursor is on.
	 */
	private static MessageItem readMessage(Cursor c){
		MessageItem result=new MessageItem();
		result.id =c.getInt(c.getColumnIndex("id"));
		result.messageId=c.getLong(c.getColumnIndex("messageId"));
		result.senderId=c.getString(c.getColumnIndex("senderId"));
		result.receiverId=c.getString(c.getColumnIndex("receiverId"));
		result.currentUserId=c.getString(c.getColumnIndex("currentUserId"));
		result.otherUserId=c.getString(c.getColumnIndex("otherUserId"));
		result.createTime=c.getLong(c.getColumnIndex("createTime"));
		result.receiveTime=c.getLong(c.getColumnIndex("receiveTime"));
		result.messageSendTag=c.getInt(c.getColumnIndex("messageSendTag"));
		result.messageType=c.getInt(c.getColumnIndex("messageType"));
		result.messageClass=c.getInt(c.getColumnIndex("messageClass"));
		result.content=c.getString(c.getColumnIndex("content"));
		result.sendPhotoUrlL=c.getString(c.getColumnIndex("sendPhotoUrlL"));
		result.sendPhotoUrlS=c.getString(c.getColumnIndex("sendPhotoUrlS"));
		result.photoKeyL=c.getString(c.getColumnIndex("photoKeyL"));
		result.photoKeyS=c.getString(c.getColumnIndex("photoKeyS"));
		result.status=c.getInt(c.getColumnIndex("status"));
		result.isReader=c.getInt(c.getColumnIndex("isReader"));
		result.chatType=c.getInt(c.getColumnIndex("chatType"));
		result.groupId=c.getString(c.getColumnIndex("groupId"));
		result.preMessageId=c.getLong(c.getColumnIndex("preMessageId"));
		result.woGameServiceNoticeTitle=c.getString(c.getColumnIndex("woGameServiceNoticeTitle"));
		result.targetUrl=c.getString(c.getColumnIndex("targetUrl"));
		return result;
	}

}
