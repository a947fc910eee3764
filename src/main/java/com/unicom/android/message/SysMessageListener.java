/*
 * Adds newly saved class 2 messages to the system message screen's list.
 */
package com.unicom.android.message;

import com.unicom.android.localdb.MessageItem;

import java.util.Collections;

class SysMessageListener implements MessageListener {
    final MessageSysActivity activity;

    SysMessageListener(MessageSysActivity messageSysActivity) {
        activity = messageSysActivity;
    }

    @Override
    public void onMessageChanged(MessageItem message) {
        if (message.messageClass == 2) {
            activity.messages.add(message);
        }
        // Sort and redraw run for every callback, including messages of other classes that were
        // not added.
        Collections.sort(activity.messages);
        activity.sysAdapter.notifyDataSetChanged();
    }
}
