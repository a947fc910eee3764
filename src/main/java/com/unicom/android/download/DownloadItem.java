/*
 * Describes a queued download as the scheduler sees it: readable progress, size and status,
 * setters for status, pause and config, and listener registration. DownloadClickListener builds
 * DownloadTask2 instances of this type and enqueues them.
 */
package com.unicom.android.download;

import com.unicom.android.download.data.DownloadRecord;

public interface DownloadItem {
	DownloadAction getType();

	String getUrl();

	String getName();

	String getPath();

	int getProgress();

	long getSize();

	DownloadStatus getStatus();

	boolean isFinished();

	boolean isRunning();

	boolean isPaused();

	int getErrorCode();

	String getPackageName();

	DownloadProgress getInfo();

	DownloadTask getConfig();

	void setCallback(DownloadScheduler callback);

	void setListener(DownloadListener2 listener);

	void setPaused(boolean paused);

	void setPreviousStatus(DownloadStatus status);

	void setStatus(DownloadStatus status);

	void setConfig(DownloadTask config);

	void setInfo(DownloadProgress info);

	void removeListener(DownloadListener2 listener);

	/**
	 * Returns the same-named type from the download2 package, so the name is fully qualified.
	 */
	com.unicom.android.download2.DownloadItem getDownloadInfo();

	void setGameInfo(DownloadEvent downloadEvent);

	void setStatusCode(int statusCode);

	DownloadRecord getAction();
}
