/*
 * Receives each change to gameInfo.downloadState, given as DownloadStatus ordinals or -1.
 */
package com.unicom.android.download;

public interface DownloadListener4 {

	void onStatusChanged(int status);

	void onInfoChanged(DownloadProgress info);
}
