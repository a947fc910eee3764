/*
 * On a request failure, reports false to any callback and logs the message. On a first send the
 * event is stored in logdata for uploadAllLog, while a failed resend leaves its existing row
 * untouched.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;


public final class SendErrorListener implements ErrorListener {

	private LogEvent event;
	private LogStore store;
	private boolean resend;
	private SendCallback callback;

	public SendErrorListener(LogEvent event, LogStore store, boolean resend, SendCallback callback) {
		this.event = event;
		this.store = store;
		this.resend = resend;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (null != callback) {
			callback.onResult(false);
		}
		
		Logger.error("====>>error:[%s]", error != null ? error.getMessage() : "");
		if (!resend) {
			store.saveEvent(event);
		}
	}
}
