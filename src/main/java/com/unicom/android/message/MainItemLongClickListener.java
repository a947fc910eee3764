/*
 * Shows the session popup menu on a long press, except for type 2 sessions and rows with no
 * session.
 */
package com.unicom.android.message;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.localdb.MessageSession;

class MainItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessageMainActivity activity;

    MainItemLongClickListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // header and footer rows have no session behind them
        int index = position - 1;
        if (index < 0 || index >= activity.sessions.size()) {
            // Returning true consumes the long press even when nothing is shown, so the list does
            // not also report a click for it.
            return true;
        }
        MessageSession session = (MessageSession)activity.sessions.get(position - 1);
        if (session.messageType != 2) {
            activity.showPopupMenu(view, session);
        }
        return true;
    }
}
