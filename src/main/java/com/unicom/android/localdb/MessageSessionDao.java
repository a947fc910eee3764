package com.unicom.android.localdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.unicom.android.message.MessageChangeListener;
import com.unicom.android.message.UnreadCountListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The MessageSession table: one row per conversation (currentUserId, otherUserId) holding its
 * latest message and unread count. Changes are reported to the registered listeners.
 */
public class MessageSessionDao {
	Context context;
	SQLiteOpenHelper dbHelper;
	private MessageChangeListener changeListener;
	private UnreadCountListener unreadListener;

	public MessageSessionDao(Context context, SQLiteOpenHelper dbHelper) {
		this.context = context;
		this.dbHelper = dbHelper;
	}

	public void registerChangeListener(MessageChangeListener listener) {
		changeListener = listener;
	}

	public void registerUnreadListener(UnreadCountListener listener) {
		unreadListener = listener;
	}

	/**
	 * Makes the message the latest of its conversation, creating the session when needed. The
	 * unread count is the number of unread messages stored for the conversation.
	 */
	public synchronized void updateMessage(MessageItem item) {
		MessageSession session = new MessageSession();
		session.messageId = item.messageId;
		session.senderId = item.senderId;
		session.receiverId = item.receiverId;
		session.currentUserId = item.currentUserId;
		session.otherUserId = item.otherUserId;
		session.newMsgTime = item.receiveTime;
		session.newMsgContent = item.content;
		session.messageClass = item.messageClass;
		session.messageSendTag = item.messageSendTag;
		// a conversation's type is its kind (1 players, 2 notices), as the message list's clicks read it
		session.messageType = item.messageClass;
		session.status = item.status;
		session.chatType = item.chatType;
		session.groupId = item.groupId;
		session.woGameServiceNoticeTitle = item.woGameServiceNoticeTitle;
		session.unReadCount = countUnread(session);
		saveSession(session);
	}

	public synchronized void markMessageRead(MessageItem item) {
		List sessions = query("currentUserId=? and otherUserId=?",
				new String[] { item.currentUserId, item.otherUserId });
		if (!sessions.isEmpty()) {
			MessageSession session = (MessageSession) sessions.get(0);
			session.unReadCount = countUnread(session);
			saveSession(session);
		}
	}

	/**
	 * Saves the caller's unread count for a stored conversation; its latest message stays, since a
	 * session opened from a user's page holds only the two user ids.
	 */
	public synchronized void updateSession(MessageSession session) {
		List sessions = query("currentUserId=? and otherUserId=?",
				new String[] { session.currentUserId, session.otherUserId });
		if (!sessions.isEmpty()) {
			MessageSession stored = (MessageSession) sessions.get(0);
			stored.unReadCount = session.unReadCount;
			saveSession(stored);
		}
	}

	/**
	 * Removes the conversation together with its messages.
	 */
	public synchronized void deleteSession(MessageSession session) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String[] pair = new String[] { session.currentUserId, session.otherUserId };
		db.delete("MessageSession", "currentUserId=? and otherUserId=?", pair);
		db.delete("MessageItem", "currentUserId=? and otherUserId=?", pair);
		if (changeListener != null) {
			changeListener.onMessageRemoved(session);
		}
		notifyUnread();
	}

	/**
	 * The user's conversations, ordered as MessageSession sorts them.
	 */
	public synchronized List querySessions(String currentUserId) {
		List sessions = query("currentUserId=?", new String[] { String.valueOf(currentUserId) });
		Collections.sort(sessions);
		return sessions;
	}

	public synchronized int getUnreadCount() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.rawQuery("select sum(unReadCount) from MessageSession", null);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	private int countUnread(MessageSession session) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.rawQuery(
				"select sum(isReader) from MessageItem where currentUserId=? and otherUserId=?",
				new String[] { String.valueOf(session.currentUserId),
						String.valueOf(session.otherUserId) });
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	private void saveSession(MessageSession session) {
		ContentValues values = new ContentValues();
		values.put("messageId", session.messageId);
		values.put("senderId", String.valueOf(session.senderId));
		values.put("receiverId", String.valueOf(session.receiverId));
		values.put("currentUserId", session.currentUserId);
		values.put("otherUserId", session.otherUserId);
		values.put("newMsgTime", session.newMsgTime);
		values.put("messageSendTag", session.messageSendTag);
		values.put("messageType", session.messageType);
		values.put("messageClass", session.messageClass);
		values.put("newMsgContent", session.newMsgContent);
		values.put("status", session.status);
		values.put("chatType", session.chatType);
		values.put("unReadCount", session.unReadCount);
		values.put("groupId", session.groupId);
		values.put("woGameServiceNoticeTitle", session.woGameServiceNoticeTitle);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.update("MessageSession", values, "currentUserId=? and otherUserId=?",
				new String[] { session.currentUserId, session.otherUserId }) == 0) {
			session.id = (int) db.insert("MessageSession", null, values);
		}
		if (changeListener != null) {
			changeListener.onMessageUpdated(session);
		}
		notifyUnread();
	}

	private void notifyUnread() {
		if (unreadListener != null) {
			unreadListener.onCountChanged(getUnreadCount());
		}
	}

	private List query(String selection, String[] args) {
		List result = new ArrayList();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.query("MessageSession", null, selection, args, null, null, null);
		try {
			while (c.moveToNext()) {
				MessageSession s = new MessageSession();
				s.id = c.getInt(c.getColumnIndex("id"));
				s.messageId = c.getLong(c.getColumnIndex("messageId"));
				s.senderId = c.getString(c.getColumnIndex("senderId"));
				s.receiverId = c.getString(c.getColumnIndex("receiverId"));
				s.currentUserId = c.getString(c.getColumnIndex("currentUserId"));
				s.otherUserId = c.getString(c.getColumnIndex("otherUserId"));
				s.newMsgTime = c.getLong(c.getColumnIndex("newMsgTime"));
				s.messageSendTag = c.getInt(c.getColumnIndex("messageSendTag"));
				s.messageType = c.getInt(c.getColumnIndex("messageType"));
				s.messageClass = c.getInt(c.getColumnIndex("messageClass"));
				s.newMsgContent = c.getString(c.getColumnIndex("newMsgContent"));
				s.status = c.getInt(c.getColumnIndex("status"));
				s.chatType = c.getInt(c.getColumnIndex("chatType"));
				s.unReadCount = c.getInt(c.getColumnIndex("unReadCount"));
				s.groupId = c.getString(c.getColumnIndex("groupId"));
				s.woGameServiceNoticeTitle = c.getString(c.getColumnIndex("woGameServiceNoticeTitle"));
				result.add(s);
			}
		} finally {
			c.close();
		}
		return result;
	}
}
