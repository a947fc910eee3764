/*
 * Delete action of a session's popup menu: it deletes that session through the activity's
 * messageService and then dismisses the popup. The session and popup are fixed when the listener
 * is built for one menu.
 */
package com.unicom.android.message;

import android.view.View;
import android.widget.PopupWindow;

import com.unicom.android.localdb.MessageSession;

class PopupDeleteClickListener implements View.OnClickListener {
    final MessageMainActivity activity;
    private final MessageSession message;
    private final PopupWindow popup;

    PopupDeleteClickListener(MessageMainActivity messageMainActivity, MessageSession messageSession, PopupWindow popupWindow) {
        activity = messageMainActivity;
        message = messageSession;
        popup = popupWindow;
    }

    @Override
    public void onClick(View v) {
        activity.messageService.deleteSession(message);
        popup.dismiss();
    }
}
