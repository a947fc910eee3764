/*
 * Wraps a log event inside a Volley error, so a failure path can carry the event that failed and
 * hand it back through the error object.
 */
package com.unicom.android.game.log;

import com.android.volley.VolleyError;

import unnamed.LogEvent;

/**
 * 日志系统错误实体类
 * 保存发生错误的事件
 */
public class LogError extends VolleyError {

    private static final long serialVersionUID = 1L;
	private LogEvent mEvent;
	
	public LogError(LogEvent event) {
		super();
		this.mEvent = event;
	}
	
	public LogEvent getmEvent() {
		return mEvent;
	}
	
	public void setmEvent(LogEvent mEvent) {
		this.mEvent = mEvent;
	}
	
	
}
