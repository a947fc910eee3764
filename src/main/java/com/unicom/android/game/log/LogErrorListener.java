package com.unicom.android.game.log;

import com.android.support.dispatch.EnergyError;
import com.android.support.dispatch.Response.ErrorListener;
import com.android.support.toolbox.EventFilterLog;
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
	public void onErrorResponse(EnergyError error) {
		if(mResultListener != null){
			mResultListener.onLogResult(false);
		}
		EventFilterLog.e("====>>error:[%s]", error != null ? error.getMessage() : "");
		if (!mIsFromDB) {
			mLogDB.saveLogEvent(mLogEvent);
		}
	}

}
