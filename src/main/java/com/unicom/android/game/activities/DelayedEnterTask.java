/*
 * tryEnterMain posts this task when the splash has been up under three seconds; when it runs, it
 * hides loading, starts MainActivity and finishes the splash.
 */
package com.unicom.android.game.activities;

import android.content.Intent;

import com.unicom.android.game.MainActivity;

class DelayedEnterTask implements Runnable {

    final SplashActivity activity;

    DelayedEnterTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pageStateContainer.hideLoading();
        Intent main = new Intent(activity, MainActivity.class);
        activity.startActivity(main);
        activity.finish();
    }
}
