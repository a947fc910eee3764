package com.unicom.android.gamedetail;

/**
 * Process-wide holder of a single download listener; each setListener call replaces the previous
 * one.
 */
public class DownloadStateHub {
	private static DownloadStateHub instance = null;
	private DownloadStateListener listener;

	private DownloadStateHub() {

	}

	public static synchronized DownloadStateHub getInstance() {
		if (null == instance) {
			instance = new DownloadStateHub();
		}
		return instance;
	}

	public void setListener(DownloadStateListener listener) {
		this.listener = listener;
	}

	/**
	 * Does nothing when no listener is set.
	 */
	public void notifyListener() {
		if (null != listener) {
			listener.onDownloadStateChanged();
		}
	}
}
