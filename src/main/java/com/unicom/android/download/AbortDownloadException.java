/*
 * Checked failure that ends a download run instead of retrying it, carrying the owning task and a
 * numeric code that callers branch on.
 */
package com.unicom.android.download;

class AbortDownloadException extends Throwable {

	final DownloadTask task;
	public int errorCode;

	public AbortDownloadException(DownloadTask task, int errorCode, String msg, Throwable cause) {
		super(msg, cause);
		this.task = task;
		this.errorCode = errorCode;
	}

	public AbortDownloadException(DownloadTask task, int errorCode, String msg) {
		super(msg);
		this.task = task;
		this.errorCode = errorCode;
	}
}
