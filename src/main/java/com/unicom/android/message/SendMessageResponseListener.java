/*
 * Applies the server's answer for one sent chat message. The message is saved with status 2 only
 * when result is 0, and with status 3 for every other result, an empty body or any exception
 * during handling. Each outcome persists the message through messageService.updateMessage, redraws
 * the chat adapter and shows a toast; results 2 and 3 show the server's msg text.
 */
package com.unicom.android.message;

import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.android.localdb.MessageItem;
import com.unicom.android.log.Logger2;

import org.json.JSONObject;

class SendMessageResponseListener implements com.android.volley.Response.Listener {
    final MessageChatActivity activity;
    private final MessageItem message;

    SendMessageResponseListener(MessageChatActivity chatActivity, MessageItem item) {
        activity = chatActivity;
        message = item;
    }

    @Override
    public void onResponse(Object response) {
        handleSendResponse((String) response);
    }

    public void handleSendResponse (String response) {
        Logger2.info(MessageChatActivity.class.getSimpleName(), "response=" + response);
        // Cleared first, so every outcome below ends the running state.
        activity.httpRequest.setRunning(false);

        if (!TextUtils.isEmpty(response)) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                int rst = jsonObject.optInt("result");

                if (rst == 0) {
                    // 消息发送成功
                    message.status = 2;
                    JSONObject data = jsonObject.optJSONObject("data");
                    // If data is absent, optJSONObject returns null and this call throws
                    // NullPointerException. The catch below then turns the already set status 2
                    // into 3.
                    long msgId = data.optLong("msg_id");
                    // A missing or zero msg_id keeps the message's existing messageId; for
                    // example, msg_id 5001 replaces it with 5001.
                    if (msgId != 0) {
                        message.messageId = msgId;
                    }
                    activity.messageService.updateMessage(message);
                    activity.chatAdapter.notifyDataSetChanged();

                    Toast.makeText(activity, "消息发送成功", Toast.LENGTH_SHORT).show();
                } else if (rst == 1) {
                    // 系统错误
                    message.status = 3;
                    activity.messageService.updateMessage(message);
                    activity.chatAdapter.notifyDataSetChanged();

                    Toast.makeText(activity, "系统错误", Toast.LENGTH_SHORT).show();
                } else if (rst == 2) {
                    // 消息发送失败，具体见msg字段
                    message.status = 3;
                    activity.messageService.updateMessage(message);
                    activity.chatAdapter.notifyDataSetChanged();

                    // Results 2 and 3 are handled identically, and both surface the server's msg
                    // field.
                    String msg = jsonObject.optString("msg");
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                } else if (rst == 3) {
                    message.status = 3;
                    activity.messageService.updateMessage(message);
                    activity.chatAdapter.notifyDataSetChanged();

                    String msg = jsonObject.optString("msg");
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                } else {
                    message.status = 3;
                    activity.messageService.updateMessage(message);
                    activity.chatAdapter.notifyDataSetChanged();

                    Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {

                // Catching Exception covers runtime errors such as a null data object, not only
                // JSON parse failures.
                message.status = 3;
                activity.messageService.updateMessage(message);
                activity.chatAdapter.notifyDataSetChanged();

                Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            // TextUtils.isEmpty is true for both null and "", so either counts as a failure
            // without parsing.
            message.status = 3;
            activity.messageService.updateMessage(message);
            activity.chatAdapter.notifyDataSetChanged();

            Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
        }
    }
}
