package com.unicom.android.gamedetail;

/**
 * Called through GameDetailManager.notifyListener when download state changes.
 */
public interface DownloadStateListener {
	public void onDownloadStateChanged();
}
