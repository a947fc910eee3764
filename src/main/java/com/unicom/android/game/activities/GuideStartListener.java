/*
 * Handles the last guide page's start button: it stores the version code so later launches skip
 * the guide, swaps the guide for the splash image and continues startup.
 */
package com.unicom.android.game.activities;

import android.view.View;

import com.unicom.android.actions.PrefKeys;

class GuideStartListener implements View.OnClickListener {

    final SplashActivity activity;

    GuideStartListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrefKeys.versionCode.set(activity.versionCode);
        activity.firstLayout.setVisibility(View.GONE);
        activity.splashImage.setVisibility(View.VISIBLE);
        activity.proceedFromSplash();
    }
}
