/*
 * Forwards each unread-count change from the record DAO to every listener in
 * MessageManager.unreadListeners, in the order they were added; a null or empty list ignores the
 * change.
 */
package com.unicom.android.message;

class UnreadCountDispatcher implements UnreadCountListener {
    final MessageManager manager;

    UnreadCountDispatcher(MessageManager core) {
        manager = core;
    }

    @Override
    public void onCountChanged(int unreadCount) {
        if (manager.unreadListeners != null
                && manager.unreadListeners.size() > 0) {
            for (Object listener : manager.unreadListeners) {
                UnreadCountListener idListener = (UnreadCountListener) listener;
                idListener.onCountChanged(unreadCount);
            }
        }
    }
}
