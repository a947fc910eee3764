/*
 * Callback for a message session being removed or updated, as dispatched by
 * ChangeListenerDispatcher.
 */
package com.unicom.android.message;

import com.unicom.android.localdb.MessageSession;

/**
* 功能：会话删除与更新回调
*/
public interface MessageChangeListener {
    public void onMessageRemoved(MessageSession messageSession);

    public void onMessageUpdated(MessageSession messageSession);
}
