/*
 * Opens the conversation behind a tapped session row. User sessions (type 1) go to the chat screen
 * and type 2 sessions go to the system message screen, each tagged with the main message screen as
 * the stat source.
 */
package com.unicom.android.message;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.analytics.StatConstants;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MessageMainActivity activity;

    MainItemClickListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {

        // Positions are offset by one row before the first session, so position 1 maps to
        // sessions[0]. Position 0 gives index -1 and is ignored, as are rows past the end.
        int index = position - 1;
        if (index < 0
                || index >= activity.sessions.size()) {
            return;
        }

        MessageSession messageSession = (MessageSession) activity.sessions
                .get(position - 1);
        // Types other than 1 and 2 fall through, and the tap does nothing.
        if (messageSession.messageType == 1) {
            ActivityLauncher.openMessageChat(activity,
                    messageSession, new String[]{StatConstants.MESSAGE_MAIN});
        } else if (messageSession.messageType == 2) {
            ActivityLauncher.openSysChat(
                    activity, messageSession, StatConstants.MESSAGE_MAIN);
        }
    }
}
