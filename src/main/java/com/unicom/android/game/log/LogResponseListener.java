package com.unicom.android.game.log;

import com.android.support.dispatch.Response.Listener;
import com.android.support.toolbox.EventFilterLog;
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

	/**
	 * Any result other than SUCCESS reports false, and a null result reports nothing. A new event
	 * that fails is stored for a later upload. A stored event that succeeds is deleted. A stored
	 * event that fails stays stored, and a new event that succeeds needs nothing.
	 */
	public void onResponse(LogResult response) {
		if (mResultListener != null && response.getResult() != null ) {
			if (response.getResult() == LogResult.Status.SUCCESS) {
				mResultListener.onLogResult(true);
			}else{
				mResultListener.onLogResult(false);
			}
		}
		if( response.getResult() == LogResult.Status.FAILURE && !mIsFromDB ){
			EventFilterLog.e("save event:[%s]",response.getmEvent().getEventKey());
			mLogDB.saveLogEvent(response.getmEvent());
		}else if( response.getResult() == LogResult.Status.SUCCESS && mIsFromDB ){
			EventFilterLog.d("del event"); 
			mLogDB.delLogEvent(response.getmEvent());
		}
	}
}
