/*
 * Pairs a log event with a SUCCESS or FAILURE status, so one object reports how that event fared.
 */
package com.unicom.android.game.log;

import unnamed.LogEvent;

/**
 * 日志系统回调实体类
 */
public final class LogResult {
	public Status status;
	public LogEvent	event;

	public LogResult(Status status, LogEvent event) {
		super();
		this.status = status;
		this.event = event;
	}

	public enum Status { 
		SUCCESS, 
		FAILURE
	}
}
