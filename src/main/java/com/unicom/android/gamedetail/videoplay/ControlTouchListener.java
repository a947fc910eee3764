/*
 * Touch handler on the video surface. Any touch shows the title and control bars without the
 * banner and restarts their hide timer.
 */
package com.unicom.android.gamedetail.videoplay;

import android.view.MotionEvent;
import android.view.View;

class ControlTouchListener implements View.OnTouchListener {
    final VideoPlayActivity activity;

    ControlTouchListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.showControls(false);
        return false;
    }
}
