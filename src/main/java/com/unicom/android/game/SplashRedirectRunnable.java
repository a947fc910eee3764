/*
 * When run, opens MainActivity and then finishes the PageLoadingActivity, so back navigation does
 * not return to the loading page.
 */
package com.unicom.android.game;

import com.unicom.android.actions.ActivityLauncher;

/**
 * 跳转MainActivity并关闭加载页。
 */
class SplashRedirectRunnable implements Runnable {

    final PageLoadingActivity activity;

    SplashRedirectRunnable(PageLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.openActivityClass(activity, MainActivity.class);
        activity.finish();
    }
}
