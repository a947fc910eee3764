/*
 * Keeps the open chat's message list in step with saved messages. Only items whose two user ids
 * match the shown session are applied: an equal item is replaced in place, otherwise the item is
 * appended, and then the list redraws and scrolls to the bottom.
 */
package com.unicom.android.message;

import com.unicom.android.localdb.MessageItem;

class ChatMessageListener implements MessageListener {
    final MessageChatActivity activity;

    ChatMessageListener(MessageChatActivity messageChatActivity) {
        activity = messageChatActivity;
    }

    @Override
    public void onMessageChanged(MessageItem message) {
        if (message.currentUserId.equals(activity.session.currentUserId)
                && message.otherUserId.equals(activity.session.otherUserId)) {
            // contains and indexOf use equals, so an updated copy of a message keeps its row
            // position.
            if (activity.messages.contains(message)) {
                int index = activity.messages.indexOf(message);
                activity.messages.remove(index);
                activity.messages.add(index, message);
            } else {
                activity.messages.add(message);
            }
            activity.chatAdapter.notifyDataSetChanged();
            // 页面滑动到消息结束处
            activity.messageList.setSelection(activity.messageList.getCount() - 1);
        }
    }
}
