/*
 * Callback that receives a message item after saveMessage inserts it.
 */
package com.unicom.android.message;

import com.unicom.android.localdb.MessageItem;

/**
 * 功能：消息内容回调
 */
public interface MessageListener {
    public void onMessageChanged(MessageItem messageItem);
}
