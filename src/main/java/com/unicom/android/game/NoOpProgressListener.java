/*
 * UpdateStateListener that ignores every state value it receives. It only holds the MainActivity
 * reference.
 */
package com.unicom.android.game;

import com.unicom.android.login.UpdateStateListener;

/**
 * 状态更新回调 — 空实现。
 */
class NoOpProgressListener implements UpdateStateListener {

    final MainActivity activity;

    NoOpProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateState(int state) {
    }
}
