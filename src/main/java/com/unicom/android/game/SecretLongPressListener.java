/*
 * Second half of the hidden gesture started by DoubleTapListener. A long press opens
 * TempConfigActivity only while debugEnabled is set and the last tap was under 3000 ms ago. Every
 * long press then resets both static fields, so each attempt needs a fresh double tap.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 长按 → 若双击已激活且在3秒内 → 跳转隐藏配置页 → 否则取消。
 */
class SecretLongPressListener implements View.OnLongClickListener {

    private final Activity activity;

    SecretLongPressListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        boolean shouldNavigate = false;
        // Example: a double tap ending at time t followed by a long press at t+2500 opens the
        // page. At t+3200 the press only resets the fields.
        if (System.currentTimeMillis() - TempConfigActivity.lastClickTime < 3000L
                && TempConfigActivity.debugEnabled) {
            shouldNavigate = true;
            TempConfigActivity.lastClickTime = 0L;
        }

        if (shouldNavigate) {
            Intent debugIntent = new Intent(activity, TempConfigActivity.class);
            activity.startActivity(debugIntent);
        }

        TempConfigActivity.debugEnabled = false;
        TempConfigActivity.lastClickTime = 0L;
        // Returning true marks the long press as consumed, so no ordinary click is delivered after
        // it.
        return true;
    }
}
