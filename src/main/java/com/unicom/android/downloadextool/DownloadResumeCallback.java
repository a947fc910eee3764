package com.unicom.android.downloadextool;

public abstract interface DownloadResumeCallback {

    /**
     * Called after the pending download tasks have been queued to continue
     */
    public abstract void onFinished();
}
