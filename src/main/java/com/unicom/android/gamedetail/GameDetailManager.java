/*
 * Process-wide holder for one download state listener. getInstance creates the single instance
 * lazily under a lock, setListener replaces any earlier listener, and notifyListener does nothing
 * while no listener is set.
 */
package com.unicom.android.gamedetail;

public class GameDetailManager {
	private static GameDetailManager instance = null;
	private DownloadStateListener listener;

	private GameDetailManager() {

	}

	public static synchronized GameDetailManager getInstance() {
		if (null == instance) {
			instance = new GameDetailManager();
		}
		return instance;
	}

	public void setListener(DownloadStateListener listener) {
		this.listener = listener;
	}

	public void notifyListener() {
		if (null != listener) {
			listener.onDownloadStateChanged();
		}
	}
}
