/*
 * Posted by the activity after controls are shown. It hides the title bar and the control strip,
 * and leaves alone any view that is not currently shown.
 */
package com.unicom.android.gamedetail.videoplay;

import android.view.View;

class HideControlsTask implements Runnable {

    final VideoPlayActivity activity;

    HideControlsTask(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.titleView.isShown()) {
            activity.titleView.setVisibility(View.GONE);
        }

        if (activity.controlView.isShown()) {
            activity.controlView.setVisibility(View.GONE);
        }
    }
}
