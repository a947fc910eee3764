/*
 * Summarises one conversation for a list: the latest message's text and time, its class and an
 * unread counter, serializable and with SQL for its own table. Two sessions are equal when both
 * currentUserId and otherUserId match. compareTo puts broadcast sessions first and orders the rest
 * by newMsgTime, newest first. The text dump reuses MessageItem.formatField and formatTime.
 */
package com.unicom.android.localdb;

import java.io.Serializable;

public class MessageSession implements Serializable,Comparable{
	public int id;
	public long messageId;//消息id
	public String senderId;//发送者用户id
	public String receiverId;//收件者用户id
	public String currentUserId;//本用户id
	public String otherUserId;//其他用户id
	public long newMsgTime;//时间（拉入本地数据库的）
	public String newMsgContent;//消息内容（拉入本地数据库的内容）
	public int messageClass;//首页列表显示顺序依据
	public int messageSendTag;//消息发收标志
	public int messageType;//消息类型
	public int status;//状态
	public int chatType;//会话类型
	 
	public int unReadCount;//未读消息个数
	public String groupId;//群id
	/*
	 * 联动服务推送
	 */
	 public String woGameServiceNoticeTitle;
	 
	@Override
	public int compareTo(Object o) {
		return compareBySessionTime((MessageSession)o);
	}
	@Override
	public boolean equals(Object o){
		// messageId, times and content are ignored, so two sessions between the same pair of users
		// match even when their latest messages differ.
		if(((MessageSession)o).currentUserId.equals(this.currentUserId)
				&& ((MessageSession)o).otherUserId.equals(this.otherUserId)){
			return true;
		}
		return false;
	}
	
	
	/**
	 * Broadcast sessions (class 2) sort before others. Among the rest the newer newMsgTime sorts
	 * first: with 300 here and 500 in m the result is 1. Two broadcast sessions, or equal times,
	 * give 0; a broadcast this against a non-broadcast m gives -1.
	 */
	public int compareBySessionTime(MessageSession m) {
		// The value -1 remains when both sessions are non-broadcast and this one is newer, when
		// this is a broadcast and m is not, and also when m is null.
		int compareResult = -1;
		if(this == m){
			compareResult = 0;
		} else if(!(m == null)){ //非空值
			if(!(this.messageClass == 2) && (m.messageClass == 2)) {
				compareResult = 1;
			} else if ((this.messageClass == 2) && (m.messageClass == 2)) {
				compareResult = 0;
			} else if (!(this.messageClass == 2) && !(m.messageClass == 2)) {
				if(this.newMsgTime < m.newMsgTime) {
					compareResult = 1;
				} else if(this.newMsgTime == m.newMsgTime) {
					compareResult = 0;
				}
			}
		}
		return compareResult;
	}
	
	public static String createTableSql(){
		// unReadCount is stored with the snapshot of the latest message, so a row keeps its own
		// unread count.
		String sql = "CREATE TABLE IF NOT EXISTS MessageSession (id INTEGER PRIMARY KEY,messageId LONG,senderId TEXT NOT NULL,receiverId TEXT NOT NULL,currentUserId TEXT NOT NULL,otherUserId TEXT NOT NULL,newMsgTime LONG,messageSendTag INTEGER,messageType INTEGER,messageClass INTEGER,newMsgContent TEXT,status INTEGER,chatType INTEGER,unReadCount INTEGER,groupId TEXT,woGameServiceNoticeTitle TEXT"+
				");";
		return sql;
	}
	
	public MessageSession(){
		// A new session starts with zero unread messages.
		unReadCount = 0;
	}
	
	@Override
    public String toString(){
    	// Every field except id is listed, with newMsgTime rendered through
    	// MessageItem.formatTime.
    	return new StringBuffer()
    			.append(MessageSession.class.getSimpleName()
    			).append("[").append(MessageItem.formatField("messageId",messageId)
    			).append(",").append(MessageItem.formatField("senderId",senderId)
    			).append(",").append(MessageItem.formatField("receiverId",receiverId)
    			).append(",").append(MessageItem.formatField("currentUserId",currentUserId)
    			).append(",").append(MessageItem.formatField("otherUserId",otherUserId)
    			).append(",").append(MessageItem.formatField("newMsgTime",MessageItem.formatTime(newMsgTime))
    			).append(",").append(MessageItem.formatField("messageSendTag",messageSendTag)
    			).append(",").append(MessageItem.formatField("messageType",messageType)
    			).append(",").append(MessageItem.formatField("messageClass",messageClass)
    			).append(",").append(MessageItem.formatField("newMsgContent",newMsgContent)
    			).append(",").append(MessageItem.formatField("status",status)
    			).append(",").append(MessageItem.formatField("chatType",chatType)
    			).append(",").append(MessageItem.formatField("unReadCount",unReadCount)
    			).append(",").append(MessageItem.formatField("groupId",groupId)
				).append(",").append(MessageItem.formatField("woGameServiceNoticeTitle",woGameServiceNoticeTitle)
    			).append("]").toString();
    }

}
