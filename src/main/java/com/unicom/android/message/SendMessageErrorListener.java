/*
 * On a network failure while sending a chat message, clears the running flag, marks the message
 * with status 3, persists it, redraws the chat and shows a network toast.
 */
package com.unicom.android.message;

import android.widget.Toast;

import com.unicom.android.localdb.MessageItem;

class SendMessageErrorListener implements com.android.volley.Response.ErrorListener {
    final MessageChatActivity activity;
    private final MessageItem message;

    SendMessageErrorListener(MessageChatActivity chatActivity, MessageItem item) {
        activity = chatActivity;
        message = item;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.httpRequest.setRunning(false);

        // Status 3 is the same value SendMessageResponseListener writes for every failed outcome.
        message.status = 3;
        activity.messageService.updateMessage(message);
        activity.chatAdapter.notifyDataSetChanged();

        Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
    }
}
