/*
 * Callback interface that reports login state changes as one of nine LoginStatus values.
 */
package com.unicom.android.game.activities;

public interface OnLoginListener {
	public void onLoginStatusChanged(final LoginStatus loginStatus);

	public enum LoginStatus {
		LOGIN, SUCCESS, FAILURE, LOGINUI, CHANGE, INFO, SYNC_SUCCESS, SYNC_FAILURE, LOGOUT
	}
}
