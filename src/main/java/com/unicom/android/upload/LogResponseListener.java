/*
 * Receives the parsed LogResult for a finished request. It reports success or failure to the
 * optional callback and keeps the store in step with the outcome.
 */
package com.unicom.android.upload;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.upload.db.EventStore;

public class LogResponseListener implements Response.Listener {

	private EventStore store;

	private boolean persist;
	
	private UploadCallback callback;

	public LogResponseListener(EventStore store, boolean persist, UploadCallback callback) {
		this.store = store;
		this.persist = persist;
		this.callback=callback;
	}

	public void onResult(LogResult result) {
		if (callback!=null && result.getStatus()!=null) {
			if (result.getStatus()==UploadStatus.SUCCESS) {
				callback.onFinished(true);
			}else{
				callback.onFinished(false);
			}
		}
		
		// A failed fresh event is saved for a later retry, and a successful stored event is
		// removed by its id; a failed stored event keeps its row.
		if (result.getStatus() == UploadStatus.FAILURE && !persist) {
			Logger2.error("save event:[%s]", result.getEvent().getEventKey());
			store.insert(result.getEvent());
		} else if (result.getStatus() == UploadStatus.SUCCESS && persist) {
			Logger2.debug("del event");
			store.delete(result.getEvent());
		}
	}

	@Override
	public void onResponse(Object result) {
		onResult((LogResult) result);
	}

}
