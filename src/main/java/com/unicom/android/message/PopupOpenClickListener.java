/*
 * Popup menu action that dismisses the menu, logs the other user's id and asks the activity to
 * block that user.
 */
package com.unicom.android.message;

import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.unicom.android.localdb.MessageSession;

class PopupOpenClickListener implements View.OnClickListener {
    final MessageMainActivity activity;
    private final PopupWindow popup;
    private final MessageSession message;

    PopupOpenClickListener(MessageMainActivity messageMainActivity, PopupWindow popupWindow, MessageSession messageSession) {
        activity = messageMainActivity;
        popup = popupWindow;
        message = messageSession;
    }

    @Override
    public void onClick(View v) {

        // The popup is dismissed before the block call, so the menu is already closed even if
        // blockUser throws.
        popup.dismiss();
        Log.d("MessageMainActivity", "" + message.otherUserId);
        activity.blockUser(message.otherUserId);
    }
}
