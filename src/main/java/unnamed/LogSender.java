/*
 * Entry point for event logging. send and logEvent queue a LogRequest for the base URL plus the
 * event key, with handlers that store the event when it fails. uploadAllLog replays the stored
 * events through ResendTask on a worker thread.
 */
package unnamed;

import com.android.volley.RequestQueue;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import org.json.JSONObject;

public final class LogSender {
	RequestQueue requestQueue;
	LogStore store;
	public HandlerThread workerThread;
	String baseUrl;
	
	public LogSender(Context context,String url,RequestQueue reqs){
		if (!url.endsWith("/")) {
			url += '/';
		}
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		this.baseUrl = url;
		this.requestQueue = reqs;
		this.store = new LogStore(context);
	}
	
	public final void send(String eventKey,String eventData,SendCallback callback){
	String path = baseUrl + eventKey;
		
		LogEvent event = new LogEvent(eventKey, eventData);
		LogRequest req = new LogRequest(path,event,new LogResultHandler(store,false, callback),
													new SendErrorListener(event,store,false,callback));
		requestQueue.add(req);
	}

	public final void logEvent(String eventKey,JSONObject args){
		// An empty key or missing arguments sends nothing.
		if (TextUtils.isEmpty(eventKey)||null == args){
			return ;
		}
		String eventData = args.toString();
		send(eventKey,eventData,null);
	}

	/**
	 * Sends every stored event again from a worker thread, which ResendTask quits when done.
	 */
	public final void uploadAllLog() {
		workerThread = new HandlerThread("LogSender");
		workerThread.start();
		new Handler(workerThread.getLooper()).post(new ResendTask(this));
	}
	
}
