/*
 * Posted by hideBanner, so the preview picture is removed on the handler's thread once playback is
 * requested.
 */
package com.unicom.android.gamedetail.videoplay;

import android.view.View;

class HideBannerTask implements Runnable {
    final VideoPlayActivity activity;

    HideBannerTask(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bannerView.setVisibility(View.GONE);
    }
}
