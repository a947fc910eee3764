/*
 * Posted by setLoading. It reads the activity's loading flag when it runs, not when it was posted,
 * so the spinner follows the latest value set.
 */
package com.unicom.android.gamedetail.videoplay;

import android.view.View;

// 加载中动画
class LoadingProgressTask implements Runnable {
    final VideoPlayActivity activity;

    LoadingProgressTask(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loading) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
