/*
 * Records the guide page the scroll layout settled on, which onFling reads, and refreshes the page
 * indicators for it.
 */
package com.unicom.android.game.activities;

import com.unicom.android.widget.MyScrollLayout;

class PageChangeListener implements MyScrollLayout.OnViewChangeListener {

    final SplashActivity activity;

    PageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnViewChange(int view) {
        activity.currentPage = view;
        activity.updateIndicators(view);
    }
}
