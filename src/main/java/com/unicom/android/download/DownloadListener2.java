/*
 * Callbacks a download reports through: start, pause, progress, completion, cancellation, errors
 * and notification clicks.
 */
package com.unicom.android.download;

public interface DownloadListener2 {

	    void onStarts();

	    void onCancel();

	    void onComplete();

	    void onError(int errorCode);

	    void onProgress(DownloadProgress progress);

	    void onNotificationClicked();
	    
	    void onPause();
}
