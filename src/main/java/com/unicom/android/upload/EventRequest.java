package com.unicom.android.upload;

import com.unicom.android.net.analytics.Request2;

/**
 * Carries the event into Response2.error when the response cannot be decoded.
 */
public class EventRequest extends Request2 {

	private LogEvent event;

	public EventRequest(LogEvent event) {
		this.event = event;
	}

}
