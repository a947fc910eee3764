/*
 * Coordinates message storage for the message screens on top of DatabaseHelper's DAOs. The record
 * DAO serves sessions and unread counts, the second DAO serves individual messages, and
 * MessageCache keeps sender users. The constructor registers two dispatchers with the record DAO,
 * and these forward session and unread events to the listener lists filled by the add methods.
 * Server JSON flows through saveServerMessages or saveOfficialNotice into saveMessages and
 * saveMessage, which inserts each item and notifies message listeners; insertMessage instead
 * stores a locally composed message.
 */
package com.unicom.android.message;

import android.content.Context;

import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.localdb.UserItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageManager {
    Context context;
    /**
     * When set, saveMessage stores incoming class 1 messages with isReader set to 0;
     * sysMessagesHidden does the same for class 2.
     */
    boolean userMessagesHidden = false;
    boolean sysMessagesHidden = false;

    /**
     * Raw lists of MessageListener, MessageChangeListener and UnreadCountListener instances
     * respectively; the dispatchers and saveMessage cast each element back.
     */
    ArrayList messageListeners = new ArrayList();
    ArrayList changeListeners = new ArrayList();
    ArrayList unreadListeners = new ArrayList();

    /**
     * Field initializers run before the constructor body, so both dispatchers exist when they are
     * registered below.
     */
    MessageChangeListener changeListener = new ChangeListenerDispatcher(this);
    UnreadCountListener unreadListener = new UnreadCountDispatcher(this);

    public MessageManager(Context context) {
        this.context = context;

        DatabaseHelper.getInstance(context).getSdkRecordDao().registerChangeListener(changeListener);
        DatabaseHelper.getInstance(context).getSdkRecordDao().registerUnreadListener(unreadListener);
    }

    /**
     * if count <= 99, return String.valueOf(count), otherwise return "99+".
     */
    public static String formatUnreadCount(int count) {
        // Example: 42 gives "42", 99 gives "99", and 100 gives "99+"; negative counts are
        // formatted as plain numbers.
        return count <= 99 ? String.valueOf(count) : "99+";
    }

    /**
     * 功能：获取所有会话消息的未读数
     */
    public int getUnreadCount() {
        return DatabaseHelper.getInstance(context).getSdkRecordDao().getUnreadCount();
    }

    /**
     * 加载消息Chat
     */
    public List loadMessages(MessageSession session, boolean isOfficial) {
        // For official sessions the unread count is zeroed and saved before the messages are read;
        // other sessions keep their unread count.
        if (isOfficial) {
            session.unReadCount = 0;
            DatabaseHelper.getInstance(context).getSdkRecordDao().updateSession(session);
        }
        return DatabaseHelper.getInstance(context).getSdkSecondDao().getMessages(session, isOfficial);
    }

    /**
     * 加载消息MAIN
     */
    public List queryMessages(String currentUserId) {
        return DatabaseHelper.getInstance(context).getSdkRecordDao().querySessions(currentUserId);
    }

    public void saveMessage(MessageItem message) {
        if (message == null) {
            return;
        }
        // messageClass values other than 1 and 2 are saved unchanged.
        switch (message.messageClass) {
            case 1:
                if (userMessagesHidden) {
                    message.isReader = 0;
                }
                break;
            case 2:
                if (sysMessagesHidden) {
                    message.isReader = 0;
                }
                break;
        }

        long insertId = DatabaseHelper.getInstance(context).getSdkSecondDao().insert(message);

        // Listeners are notified only when the insert returned a positive id, so an insert that
        // yields 0 or less raises no callback.
        if (messageListeners != null && messageListeners.size() > 0) {
            for (Object listener : messageListeners) {
                MessageListener messageListener = (MessageListener) listener;
                if (insertId > 0) {
                    messageListener.onMessageChanged(message);
                }
            }
        }
    }

    /**
     * 删除会话消息
     * @param messageSession
     */
    public void deleteSession(MessageSession messageSession) {
        DatabaseHelper.getInstance(context).getSdkRecordDao().deleteSession(messageSession);
    }

    public void addUnreadListener(UnreadCountListener id) {
        // The list is recreated on demand if it is null. Duplicates are not filtered, so adding
        // the same listener twice delivers each event twice.
        if (unreadListeners == null) {
            unreadListeners = new ArrayList();
        }
        unreadListeners.add(id);
    }

    public void addChangeListener(MessageChangeListener listener) {
        if (changeListeners == null) {
            changeListeners = new ArrayList();
        }
        changeListeners.add(listener);
    }

    public void setUserMessagesHidden(boolean userMessagesHidden) {
        this.userMessagesHidden = userMessagesHidden;
    }

    public void addMessageListener(MessageListener listener) {
        if (messageListeners == null) {
            messageListeners = new ArrayList();
        }
        messageListeners.add(listener);
    }

    public void saveMessages(List messages) {
        // Null or empty lists do nothing. Each item goes through saveMessage, so the hidden flags
        // and listener callbacks apply to each message.
        if (messages != null && messages.size() > 0) {
            for (Object message : messages) {
                MessageItem item = (MessageItem) message;
                saveMessage(item);
            }
        }
    }

    /**
     * 保存个人会话消息
     *
     * @param array 消息列表
     */
    public void saveServerMessages(JSONArray array) {
        try {
            if (array != null && array.length() > 0) {

                int total = array.length();
                for (int i = 0; i < total; i++) {

                    // getJSONObject throws on a non-object entry, which ends the loop; entries
                    // before it stay saved.
                    JSONObject object = array.getJSONObject(i);

                    UserItem user = UserItem.fromJson(object);
                    // The sender is cached and written with isUserMessages true before its
                    // messages are parsed with type argument 1 and saved.
                    MessageCache.getInstance().cacheMessage(context, user, true);

                    List messages = MessageItem.listFromJson(object.optJSONArray("messages"), user, 1);
                    saveMessages(messages);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setSysMessagesHidden(boolean sysMessagesHidden) {
        this.sysMessagesHidden = sysMessagesHidden;
    }


    /**
     * 发送消息时，直接保存到数据库，并不发送
     */
    public long insertMessage(MessageItem message) {
        // Unlike saveMessage, this consults no hidden flag and notifies no message listener.
        // receiveTime is copied from createTime, so both hold the same instant.
        message.createTime = System.currentTimeMillis();
        message.receiveTime = message.createTime;
        message.messageSendTag = 1;
        message.status = 1;
        message.isReader = 0;


        long insertId = DatabaseHelper.getInstance(context).getSdkSecondDao().insert(message);
        message.id = (int) insertId;
        return insertId;
    }

    public void removeUnreadListener(UnreadCountListener listener) {
        // Removal matches by equals and is a no-op for a listener never added or a null list.
        if (unreadListeners != null) {
            unreadListeners.remove(listener);
        }
    }

    public void removeChangeListener(MessageChangeListener listener) {
        if (changeListeners != null) {
            changeListeners.remove(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        if (messageListeners != null) {
            messageListeners.remove(listener);
        }
    }


    public void saveOfficialNotice(JSONArray messages) {
        // All official notices belong to one fixed user built here. That user is cached and saved
        // with isUserMessages false, and its messages are parsed with type argument 2.
        UserItem user = new UserItem();
        user.userId = "123";
        user.userName = "星河官方通知";
        MessageCache.getInstance().cacheMessage(context, user, false);
        List msgList = MessageItem.listFromJson(messages, user, 2);
        saveMessages(msgList);
    }

    /**
     * 更新消息
     * @param message
     */
    public void updateMessage(MessageItem message) {
        DatabaseHelper.getInstance(context).getSdkSecondDao().updateStatus(message);
    }

    public void markRead(MessageItem message) {
        DatabaseHelper.getInstance(context).getSdkSecondDao().markMessageRead(message);
    }

    public void deleteMessage(MessageItem message) {
        DatabaseHelper.getInstance(context).getSdkSecondDao().deleteMessage(message);
    }

}
