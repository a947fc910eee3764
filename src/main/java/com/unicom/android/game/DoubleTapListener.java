/*
 * First half of a hidden gesture. Two taps under 1000 ms apart set
 * TempConfigActivity.debugEnabled, and a slower tap clears it. SecretLongPressListener reads both
 * static fields.
 */
package com.unicom.android.game;

import android.view.View;

/**
 * 双击计数监听器 — 1秒内连续2次点击 → 激活隐藏配置入口的开关。
 */
class DoubleTapListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - TempConfigActivity.lastClickTime < 1000L) {
            TempConfigActivity.debugEnabled = true;
        } else {
            TempConfigActivity.debugEnabled = false;
        }
        TempConfigActivity.lastClickTime = System.currentTimeMillis();
    }
}
