/*
 * Handles a parsed LogResult by telling the optional result listener whether the status was
 * SUCCESS, then keeping LogDB in step with the outcome.
 */
package com.unicom.android.game.log;

import unnamed.LogEvent;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyLog;
import com.unicom.android.game.log.db.LogDB;

public class LogResponseListener implements Listener<LogResult> {

	private LogDB mLogDB;
	private boolean mIsFromDB;
	private LogResultListener mResultListener;

	public LogResponseListener(LogDB logDB, boolean isFromDB ,LogResultListener resultListener) {
		mLogDB = logDB;
		mIsFromDB = isFromDB;
		mResultListener = resultListener;
	}

	public void onResponse(LogResult response) {
		if (mResultListener != null && response.status != null ) {
			if (response.status == LogResult.Status.SUCCESS) {
				mResultListener.onLogResult(true);
			}else{
				mResultListener.onLogResult(false);
			}
		}
		// A FAILURE from a fresh send is stored for replay, and a SUCCESS from a replay removes
		// the stored copy. A null status, or any other combination, changes nothing.
		if( response.status == LogResult.Status.FAILURE && !mIsFromDB ){
			VolleyLog.e("save event:[%s]",response.event.eventKey);
			mLogDB.saveLogEvent(response.event);
		}else if( response.status == LogResult.Status.SUCCESS && mIsFromDB ){
			VolleyLog.d("del event"); 
			mLogDB.delLogEvent(response.event);
		}
	}
}
