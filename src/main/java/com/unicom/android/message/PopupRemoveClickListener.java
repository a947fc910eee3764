/*
 * Popup menu action that dismisses the menu and then calls the activity's forbidUser with the
 * session's other user id.
 */
package com.unicom.android.message;

import android.view.View;
import android.widget.PopupWindow;

import com.unicom.android.localdb.MessageSession;

class PopupRemoveClickListener implements View.OnClickListener {
    final MessageMainActivity activity;
    private final PopupWindow popup;
    private final MessageSession message;

    PopupRemoveClickListener(MessageMainActivity messageMainActivity, PopupWindow popupWindow, MessageSession messageSession) {
        activity = messageMainActivity;
        popup = popupWindow;
        message = messageSession;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // Only the other user's id is passed on; the session object itself is not changed here.
        activity.forbidUser(message.otherUserId);
    }
}
