/*
 * Adds start and finish callbacks to DownloadListener2.
 */
package com.unicom.android.download;

public interface DownloadListenerExt extends DownloadListener2 {

	void onStart();

	void onFinish();
}
