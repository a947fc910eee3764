/*
 * Pairs the parsed upload status with its event, passed from LogUploadRequest to
 * LogResponseListener.
 */
package com.unicom.android.upload;

public class LogResult {

	private UploadStatus status;

	private LogEvent		event;
	
	public LogResult(UploadStatus status, LogEvent event) {
		this.status = status;
		this.event = event;
	}

	public UploadStatus getStatus() {
		return status;
	}
	
	public LogEvent getEvent() {
		return event;
	}
}
