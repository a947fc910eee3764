/*
 * Acts on a LogResult in two modes. On a first send, a FAILURE stores the event in logdata for
 * later; during a resend, a SUCCESS deletes the event's row by Id. A FAILURE while resending
 * leaves the row for the next upload, and a null status triggers neither branch nor the callback.
 */
package unnamed;

import com.android.volley.Response.Listener;
import android.content.ContentValues;

import com.unicom.android.game.log.LogResult;
import com.unicom.android.game.log.LogResult.Status;

public final class LogResultHandler implements Listener {

	private LogStore store;
	private boolean resending;
	private SendCallback callback;

	public LogResultHandler(LogStore store, boolean resending, SendCallback callback) {
		this.store = store;
		this.resending = resending;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		LogResult resp = (LogResult) response;
		if (null != callback && null != resp.status) {
			// The callback gets true only for SUCCESS; any other status reports false.
			if (resp.status == Status.SUCCESS) {
				callback.onResult(true);
			}else {
				callback.onResult(false);
			}
		}

		if (resp.status == Status.FAILURE && !resending) {
			Logger.error("save event:[%s]",resp.event.eventKey);
			store.saveEvent(resp.event);
		} else if (resp.status == Status.SUCCESS && resending) {
			Logger.debug("del event");
			LogEvent event = resp.event;
			if (event != null && event.id != null) {
				ContentValues values = new ContentValues();
				values.put("eventKey", event.eventKey);
				values.put("eventData", event.eventData);
				LogDatabaseManager database = store.database;
				String[] args = {"" + event.id};
				database.database.delete("logdata", " Id = ? ", args);
			}
		}
	}
}
