/*
 * Handles a failed log request by reporting false to the optional result listener and logging the
 * error message. It stores the event in LogDB only when the event did not come from LogDB, so a
 * replayed event is not passed to saveLogEvent again.
 */
package com.unicom.android.game.log;

import unnamed.LogEvent;
import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyLog;
import com.unicom.android.game.log.db.LogDB;

public class LogErrorListener implements ErrorListener {

	private LogEvent mLogEvent;
	private LogDB mLogDB;
	private boolean mIsFromDB;
	private LogResultListener mResultListener;

	public LogErrorListener(LogEvent logEvent, LogDB logDB, boolean isFromDB ,LogResultListener resultListener) {
		mLogEvent = logEvent;
		mLogDB = logDB;
		mIsFromDB = isFromDB;
		mResultListener = resultListener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if(mResultListener != null){
			mResultListener.onLogResult(false);
		}
		VolleyLog.e("====>>error:[%s]", error != null ? error.getMessage() : "");
		if (!mIsFromDB) {
			mLogDB.saveLogEvent(mLogEvent);
		}
	}

}
