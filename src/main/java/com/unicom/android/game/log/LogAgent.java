/*
 * Sends log events to a server through a Volley queue, one POST per event to the base URL plus the
 * event key, and keeps failed sends in LogDB. Each onEvent overload queues a LogRequest paired
 * with response and error listeners that share mLogDB and an isFromDB flag. uploadAllLog replays
 * stored events with that flag set, so the listeners delete them on success rather than saving
 * them again.
 */
package com.unicom.android.game.log;

import unnamed.LogEvent;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.unicom.android.game.log.db.LogDB;

import org.json.JSONObject;

import java.util.List;

public class LogAgent {

	private RequestQueue mQueue;

	private String mBaseUrl;
	LogDB mLogDB;
	
	public LogAgent(Context context , String url , RequestQueue queue) {
		initBaseUrl(url);
		mQueue = queue ;
		mLogDB = new LogDB(context);
	}

	private void initBaseUrl(String url) {
		if (!url.endsWith("/")) {
			url += "/";
		}
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		mBaseUrl = url;
	}
	
	 
	public void onEvent(LogEvent event ,boolean isFromDB) {  
		String url = mBaseUrl + event.eventKey;
		LogResponseListener listener = new LogResponseListener(mLogDB, isFromDB, null);
		LogErrorListener errorListener = new LogErrorListener(event, mLogDB, isFromDB,null);
		LogRequest request = new LogRequest(url, event, listener,errorListener);
		mQueue.add(request);
	}
	
	public void onEvent(String eventKeyId,String jsonString){
		// An empty key or a null body drops the event silently, with no request sent and no stored
		// copy.
		if( TextUtils.isEmpty(eventKeyId) || jsonString == null ){
			return ;
		}
		onEvent(eventKeyId , jsonString, false, null);
	}
	
	public void onEvent(String eventKeyId,String jsonString,boolean isFromDB,LogResultListener logResultListener){
		String url = mBaseUrl + eventKeyId;
		LogEvent logEvent = new LogEvent(eventKeyId, jsonString);
		LogResponseListener listener = new LogResponseListener(mLogDB, isFromDB, logResultListener);
		LogErrorListener errorListener = new LogErrorListener(logEvent, mLogDB, isFromDB,logResultListener);
		LogRequest request = new LogRequest(url, logEvent, listener,errorListener);
		mQueue.add(request);
	}
	
	public void onEvent(String eventKeyId,JSONObject jsonString){
		if( TextUtils.isEmpty(eventKeyId) || jsonString == null ){
			return ;
		}
		onEvent(eventKeyId , jsonString.toString(), false, null);
	}

	/** 
	 *若为JSON方式，请使用 onEvent(String eventKey,JSONObject jsonString) 方法，避免解析错误
	 * @param eventKey
	 * @param jsonString
	 * @param logResultListener 结果侦听
	 */
	public void onEvent(String eventKey , JSONObject jsonString ,LogResultListener logResultListener){
		if( TextUtils.isEmpty(eventKey) || jsonString == null ){
			return ;
		} 
		onEvent(eventKey , jsonString.toString(), false, logResultListener);
	}
	
	HandlerThread uploadLogThread;
	public void uploadAllLog(){
		uploadLogThread = new HandlerThread("upload-log-thread");
		uploadLogThread.start();
		VolleyLog.d("method uploadAllLog");
		// Runs on the new thread's looper, so casting the current thread to HandlerThread holds,
		// and quit ends that thread once every stored event has been queued.
		new Handler(uploadLogThread.getLooper()).post(new Runnable() {
			@Override
			public void run() {
				List<LogEvent> events = mLogDB.getLogEevent();
				VolleyLog.d("db event size:" + events.size());
				for (LogEvent logEvent : events) {
					onEvent(logEvent, true);
				}
				((HandlerThread) Thread.currentThread()).quit();
			}
		});
	}

}
