/*
 * When DownloadResumer reports that resuming has finished, this releases the activity's tabs
 * through its adapter. RecommendActivity installs it in onResume and clears it in onDestroy.
 */
package com.unicom.android.tabrecommend;

import com.unicom.android.downloadextool.DownloadResumeCallback;

class RecommendDownloadCallback implements DownloadResumeCallback {
    final RecommendActivity activity;

    RecommendDownloadCallback(RecommendActivity recommendActivity) {
        super();
        activity = recommendActivity;
    }
    
    @Override
    public void onFinished() {
        activity.tabAdapter.releaseTabs();
    }

}
