package com.unicom.android.game.log;

/**
 * Told whether a log event reached the server.
 */
public interface LogResultListener {

	void onLogResult(boolean success);
}
