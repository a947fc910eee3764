/*
 * Download states. Code compares them as ordinals, so reordering the constants changes those
 * numbers.
 */
package com.unicom.android.download;

public enum DownloadStatus {

	CANCELLED, DOWNLOADING, ERROR, QUEUED, SUCCESS, UNQUEUED, UPDATE, PAUSED,
	INSTALLED, CONNECTING, INSTALLING;
}
