package com.unicom.android.gamedetail;

/**
 * Called through DownloadStateHub.notifyListener when download state changes.
 */
public interface DownloadStateListener {
	public void onDownloadStateChanged();
}
