/*
 * Handles a Volley error for one upload. It reports failure to the optional callback, logs the
 * message, and saves the event unless it was already stored.
 */
package com.unicom.android.upload;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.log.Logger2;
import com.unicom.android.upload.db.EventStore;

public class EventErrorListener implements ErrorListener {

	private LogEvent event;

	private EventStore store;
	
	private boolean persistOnError;

	private UploadCallback callback;

	public EventErrorListener(LogEvent event, EventStore store, boolean persistOnError, UploadCallback callback) {
		this.event = event;
		this.store = store;
		this.persistOnError = persistOnError;
		this.callback=callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback!=null) {
			callback.onFinished(false);
		}
		Logger2.error("====>>error:[%s]", error != null ? error.getMessage() : "");
		// The flag is true for events re-sent from the store, whose row still exists, so only
		// fresh events are inserted.
		if (!persistOnError) {
			store.insert(event);
		}
	}

}
