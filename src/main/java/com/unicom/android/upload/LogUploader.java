/*
 * Entry point for sending events. Each upload becomes a LogUploadRequest on the shared Volley
 * queue, posted to baseUrl plus the event key. Its listeners save failed fresh events to
 * EventStore and delete stored events once they succeed. uploadAllLog replays the stored events on
 * a new background thread.
 */
package com.unicom.android.upload;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.unicom.android.log.Logger2;
import com.unicom.android.upload.db.EventStore;

import org.json.JSONObject;

public class LogUploader {

	private String baseUrl;

	private RequestQueue requestQueue;

	EventStore eventStore;

	HandlerThread uploadThread;

	public LogUploader(Context appContext, String url, RequestQueue requestQueue) {
		buildBaseUrl(url);
		this.requestQueue = requestQueue;
		eventStore = new EventStore(appContext);
	}

	private void buildBaseUrl(String url) {
		if (!url.endsWith("/")) {
			url += "/";
		}
		this.baseUrl = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
	}

	public void uploadAllLog() {
		// A new thread is started per call and is quit by DbEventUploadTask after it has queued
		// the stored events.
		uploadThread = new HandlerThread("upload-log-thread");
		uploadThread.start();

		Logger2.debug("method uploadAllLog");
		Handler uploadHandler = new Handler(uploadThread.getLooper());
		uploadHandler.post(new DbEventUploadTask(this));
	}

	/**
	 * A true rtnDb marks an event read from the store, so a failure does not insert it again.
	 */
	public void uploadEvent(LogEvent event, boolean rtnDb) {
		String eventUrl = baseUrl + event.getEventKey();
		LogResponseListener responseListener = new LogResponseListener(eventStore, rtnDb, null);
		EventErrorListener errorListener = new EventErrorListener(event, eventStore, rtnDb, null);
		LogUploadRequest request = new LogUploadRequest(eventUrl, event, responseListener, errorListener);
		requestQueue.add(request);
	}

	public void uploadEventData(String eventKey, String eventData, boolean rtnDb, UploadCallback callback) {
		String eventUrl = baseUrl + eventKey;
		LogEvent event = new LogEvent(eventKey, eventData);
		LogResponseListener responseListener = new LogResponseListener(eventStore, rtnDb, callback);
		EventErrorListener errorListener = new EventErrorListener(event, eventStore, rtnDb, callback);
		LogUploadRequest request = new LogUploadRequest(eventUrl, event, responseListener, errorListener);
		requestQueue.add(request);
	}

	public void uploadJsonEvent(String eventKey, JSONObject eventData, UploadCallback callback) {
		if (!TextUtils.isEmpty(eventKey) && (eventData != null)) {
			uploadEventData(eventKey, eventData.toString(), false, callback);
		}
	}
}
