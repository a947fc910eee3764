/*
 * Posted by refreshControls, so updatePlaybackUi runs on the thread that owns the activity's
 * handler.
 */
package com.unicom.android.gamedetail.videoplay;

class UpdateControlsTask implements Runnable {
    final VideoPlayActivity activity;

    UpdateControlsTask(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updatePlaybackUi();
    }
}
