/*
 * Holds one chat or broadcast message as a serializable record, builds it from server JSON, and
 * supplies the SQL for its local table and a field-by-field text dump. fromJson fills fields one
 * way for messageClass 1 (friend messages) and another for 2 (broadcasts), stamping the logged-in
 * user id read from PrefKeys, and listFromJson applies it to each array element. Identity rests on
 * messageId alone through equals and hashCode, while compareTo orders by receiveTime, newest
 * first. formatField and formatTime are also used by MessageSession for its own text dump.
 */
package com.unicom.android.localdb;

import com.unicom.android.actions.PrefKeys;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageItem implements Serializable,Comparable{
	public int id;
	public long messageId;//消息id
	public String senderId;//发送者id
	public String receiverId;//接收者用户id
	public String currentUserId;//本用户id
	public String otherUserId;//其他用户id
	public long createTime;//消息创建时间
	public long receiveTime;//消息接收时间
	public int messageSendTag;//发收标志
	public int messageType;//消息类型
	public int messageClass;//消息对应类型，哪一类消息
	/*
	 * 种类为私信：本用户id和其他用户id完全匹配
	 */
	public String content;//消息内容
	public String sendPhotoUrlL; //类型为图片，URl数据
	public String sendPhotoUrlS; //类型为图片，缩略URl数据
	public String photoKeyL;//原始数据
	public String photoKeyS; //缩略原始数据
	public int status;//状态
	public int isReader;//未读标志（1未读，0已读）

	public int chatType;//会话类型

	public String groupId;//群id

	public long preMessageId; //上一条messageId
	/*
	 * 联动服务推送
	 */
	 public String woGameServiceNoticeTitle;
	 /*
	  * 营销活动的H5地址
	  */
	 public String targetUrl;

	@Override
	public int compareTo(Object o) {
		// The argument is cast to MessageItem, so any other type makes compareTo throw
		// ClassCastException.
		return compareBySendTime((MessageItem)o);
	}

	public boolean equals(Object o){
		// Only messageId is compared, so two items with the same id but different content count as
		// equal, and two items that never had an id set (both 0) are equal too.
		return ((MessageItem)o).messageId == messageId;
	}

	@Override
	public int hashCode(){
		// Folds the 64-bit messageId into 32 bits by XORing its high half onto its low half, so
		// equal ids always hash alike as equals requires; for example id 0x100000002 hashes to 1 ^
		// 2 = 3.
		return (int)(messageId ^ (messageId >>> 32));
	}

	@Override
    public String toString(){
    	// Every field except targetUrl and visibility is listed, with createTime and receiveTime
    	// rendered through formatTime rather than as raw milliseconds.
    	return new StringBuffer().append(MessageItem.class.getSimpleName()
    			).append("[").append(formatField("id",id)
    			).append(",").append(formatField("messageId",messageId)
    			).append(",").append(formatField("senderId",senderId)
    			).append(",").append(formatField("receiverId",receiverId)
    			).append(",").append(formatField("currentUserId",currentUserId)
    			).append(",").append(formatField("otherUserId",otherUserId)
    			).append(",").append(formatField("createTime",formatTime(createTime))
    			).append(",").append(formatField("receiveTime",formatTime(receiveTime))
    			).append(",").append(formatField("messageSendTag",messageSendTag)
    			).append(",").append(formatField("messageType",messageType)
    			).append(",").append(formatField("messageClass",messageClass)
    			).append(",").append(formatField("content",content)
    			).append(",").append(formatField("sendPhotoUrlL",sendPhotoUrlL)
    			).append(",").append(formatField("sendPhotoUrlS",sendPhotoUrlS)
    			).append(",").append(formatField("photoKeyL",photoKeyL)
    			).append(",").append(formatField("photoKeyS",photoKeyS)
    			).append(",").append(formatField("status",status)
    			).append(",").append(formatField("isReader",isReader)
    			).append(",").append(formatField("chatType",chatType)
    			).append(",").append(formatField("groupId",groupId)
    			).append(",").append(formatField("preMessageId",preMessageId)
				).append(",").append(formatField("woGameServiceNoticeTitle",woGameServiceNoticeTitle)
    			).append("]").toString();
    }
	public static String formatField(String fieldName, Object fieldValue){
    	// String.valueOf and append(Object) both print null as "null", so a missing value still
    	// yields text such as "groupId=null"; formatField("status", 3) gives "status=3".
    	return new StringBuilder(String.valueOf(fieldName)).append("=").append(fieldValue).toString();
    }
    public static String formatTime(long time){
    	// The time is read as milliseconds since the epoch and printed in the default time zone
    	// and locale, down to milliseconds and followed by the full weekday name.
    	SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS EEEE");
    	String zhou=sdf.format(new Date(time));
    	return zhou;
    }
	/**
	 * Both photo URLs start as empty strings rather than null, and visibility starts as UNKNOWN;
	 * the other string fields stay null until set.
	 */
	public MessageItem(){
		sendPhotoUrlL = "";
		sendPhotoUrlS = "";
		visibility = MessageVisibility.UNKNOWN;
	}
	
	public MessageVisibility visibility;//显示控制

	/**
	 * A null jsonObj gives null. Both times come from send_time, and optLong/optString yield 0 or
	 * "" when a key is absent. For a messageClass other than 1 or 2, only the times, isReader and
	 * chatType are filled.
	 */
	public static MessageItem fromJson(JSONObject jsonObj, UserItem userItem, int messageClass) { //来自于JSON数据
		MessageItem retMessageItem = null;
		if (jsonObj != null){
			retMessageItem = new MessageItem();
			retMessageItem.createTime = jsonObj.optLong("send_time");
			retMessageItem.receiveTime = jsonObj.optLong("send_time");
			if(messageClass == 1) { //对应的为相互好友间消息
				retMessageItem.messageId = jsonObj.optLong("msg_id");
				retMessageItem.senderId = userItem.userId;
				// The logged-in user is both receiver and current user, so the passed userItem
				// always plays the other party.
				retMessageItem.receiverId = (String)PrefKeys.userId.getValue();
				retMessageItem.currentUserId = (String)PrefKeys.userId.getValue();
				retMessageItem.otherUserId = userItem.userId;
				retMessageItem.messageSendTag = 2;
				retMessageItem.messageType = 1;
				retMessageItem.messageClass = messageClass;
				retMessageItem.content = jsonObj.optString("content");
			} else if (messageClass == 2) { //对应的为广播平台消息:推荐游戏、营销活动、广播通知
				retMessageItem.messageId = jsonObj.optLong("id");
				retMessageItem.senderId = userItem.userId;
				retMessageItem.receiverId = (String)PrefKeys.userId.getValue();
				retMessageItem.currentUserId = (String)PrefKeys.userId.getValue();
				retMessageItem.otherUserId = userItem.userId;
				retMessageItem.messageClass = messageClass;
				// Server type 0, 1 and 2 become local types 11, 12 and 13; any other value leaves
				// messageType at 0. For example, type 1 becomes 12 and also stores banner_url in
				// sendPhotoUrlS and h5_url in targetUrl.
				int messageType = jsonObj.optInt("type");
				//0为广播通知，1为营销活动，2为推荐游戏
				if(messageType == 0) { 
					retMessageItem.messageType = 11; //广播通知提醒信息
				} else if(messageType == 1) {
					retMessageItem.messageType = 12; //营销活动推荐
					retMessageItem.sendPhotoUrlS = jsonObj.optString("banner_url");
					retMessageItem.targetUrl = jsonObj.optString("h5_url");
				} else if(messageType == 2) {
					retMessageItem.messageType = 13; //精版推荐游戏
					// For recommended games, product_id and game_name are kept in the photo key
					// fields.
					retMessageItem.photoKeyS = jsonObj.optString("product_id");
					retMessageItem.photoKeyL = jsonObj.optString("game_name");
				}
				retMessageItem.content = jsonObj.optString("content");
				retMessageItem.woGameServiceNoticeTitle = jsonObj.optString("title");
			}
			// Every parsed message starts as unread (1) with chatType 1.
			retMessageItem.isReader = 1;
			retMessageItem.chatType = 1;
		}
		return retMessageItem;
	}
	
	/**
	 * A null array gives null rather than an empty list. A JSONException from getJSONObject ends
	 * the loop and is only printed, so the items parsed before it are still returned; for a
	 * three-element array whose second element is not an object, the result holds one item.
	 */
	public static ArrayList listFromJson(JSONArray jsonAry, UserItem userItem, int messageClass) {
		ArrayList messageItemList = null;
		MessageItem messageItem = null;
		if (jsonAry != null){
			messageItemList = new ArrayList();
			if (jsonAry != null) {
				try {
					for (int i=0;i<jsonAry.length();i++){
						messageItem = fromJson(jsonAry.getJSONObject(i), userItem, messageClass);
						if ((messageItem !=null)){
							messageItemList.add(messageItem);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return messageItemList;
	}

	public static String createTableSql(){
		// Column names mirror the fields, and visibility has no column. The string carries two
		// statements: the table first, then a unique index named idx_message_id.
		String sql = "CREATE TABLE IF NOT EXISTS MessageItem (id INTEGER PRIMARY KEY,messageId LONG,senderId TEXT NOT NULL,receiverId TEXT NOT NULL,currentUserId TEXT NOT NULL,otherUserId TEXT NOT NULL,createTime LONG,receiveTime LONG,messageSendTag INTEGER,messageType INTEGER,messageClass INTEGER,content TEXT,sendPhotoUrlL TEXT,sendPhotoUrlS TEXT,photoKeyL TEXT,photoKeyS TEXT,status INTEGER,isReader INTEGER,chatType INTEGER,groupId TEXT,preMessageId LONG,woGameServiceNoticeTitle TEXT,targetUrl TEXT);"+
				"create unique index IF NOT EXISTS idx_message_id on MessageItem messageId;";
		return sql;
	}

	/**
	 * Later receiveTime sorts first: with 100 here and 200 in m the result is 1, so m goes ahead.
	 * Equal times give 0, as do the same object or null.
	 */
	public int compareBySendTime(MessageItem m) {
		// The value -1 remains when this item is newer, for example 200 here and 100 in m.
		int compareResult = -1;
		if(this == m || m == null) return 0;
		if(receiveTime < m.receiveTime) {
			compareResult = 1;
		} else if(receiveTime == m.receiveTime) {
			compareResult = 0;
		}
		return compareResult;
	}


}
