/*
 * Calls performClick on the touched view for each touch event it receives. It returns false,
 * leaving the event unconsumed for normal view handling.
 */
package com.unicom.android.message;

import android.view.MotionEvent;
import android.view.View;

class MainTouchListener implements View.OnTouchListener {
    final MessageMainActivity activity;

    MainTouchListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.performClick();
        return false;
    }
}
