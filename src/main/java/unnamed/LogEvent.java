/*
 * One log record: a key, its JSON data text, and a row id that is set only when the record is read
 * back from logdata, so a successful resend can delete that row.
 */
package unnamed;

public final class LogEvent {
	public String eventKey;
	public String eventData;
	public Integer id;

	public LogEvent(int id, String eventKey, String eventData) {
		this.id = id;
		this.eventKey = eventKey;
		this.eventData = eventData;
	}

	public LogEvent(String eventKey, String eventData) {
		this.eventKey = eventKey;
		this.eventData = eventData;
	}

	@Override
	public String toString() {
		return "LogEvent [eventKey=" + eventKey + ", eventData=" + eventData + "]";
	}
}
