/*
 * Fans session removal and update events out to every listener in MessageManager.changeListeners,
 * in the order they were added. MessageManager registers one instance with the record DAO in its
 * constructor, so listeners added later through addChangeListener get events without registering
 * with the DAO themselves.
 */
package com.unicom.android.message;

import com.unicom.android.localdb.MessageSession;

class ChangeListenerDispatcher implements MessageChangeListener {
    final MessageManager manager;

    ChangeListenerDispatcher(MessageManager messageManager) {
        manager = messageManager;
    }

    @Override
    public void onMessageRemoved(MessageSession session) {
        // A null or empty list makes the event a no-op.
        if (manager.changeListeners != null && manager.changeListeners.size() > 0) {
            for (Object o : manager.changeListeners) {
                MessageChangeListener listener = (MessageChangeListener)o;
                listener.onMessageRemoved(session);
            }
        }
    }

    @Override
    public void onMessageUpdated(MessageSession session) {
        if (manager.changeListeners != null && manager.changeListeners.size() > 0) {
            for (Object onchange : manager.changeListeners) {
                MessageChangeListener listener = (MessageChangeListener) onchange;
                listener.onMessageUpdated(session);
            }
        }
    }
}
