package com.unicom.android.upload;

import com.android.volley.VolleyError;

/**
 * Carries the event into Response.error when the response cannot be decoded.
 */
public class EventRequest extends VolleyError {

	private LogEvent event;

	public EventRequest(LogEvent event) {
		this.event = event;
	}

}
