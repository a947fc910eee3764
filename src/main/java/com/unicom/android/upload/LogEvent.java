/*
 * Holds one event: a key that LogUploader appends to the upload URL, and the JSON text sent in the
 * body.
 */
package com.unicom.android.upload;

public class LogEvent {

	/**
	 * Boxed so it stays null for events built in memory; only rows read back by EventStore carry
	 * one, and delete needs it.
	 */
	private Integer id;

	private String eventKey;

	private String eventData;

	public LogEvent(int id, String eventKey, String eventData) {
		this.id = id;
		this.eventKey = eventKey;
		this.eventData = eventData;
	}

	public LogEvent(String eventKey, String eventData) {
		this.eventKey = eventKey;
		this.eventData = eventData;
	}

	public Integer getId() {
		return id;
	}

	public String getEventKey() {
		return eventKey;
	}

	public String getEventData() {
		return eventData;
	}

	@Override
	public String toString() {
		return "LogEvent [eventKey=" + eventKey + ", eventData=" + eventData + "]";
	}

}
