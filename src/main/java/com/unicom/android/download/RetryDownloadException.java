/*
 * Checked failure meaning the current attempt failed but may be tried again; it carries the owning
 * task and a code that goes into the retry error text.
 */
package com.unicom.android.download;

class RetryDownloadException extends Throwable {

	final DownloadTask task;
	public int errorCode;

	public RetryDownloadException(DownloadTask task, int errorCode, String msg, Throwable cause) {
		super(msg, cause);
		this.task = task;
		this.errorCode = errorCode;
	}

	public RetryDownloadException(DownloadTask task, int errorCode, String msg) {
		super(msg);
		this.task = task;
		this.errorCode = errorCode;
	}

}
