/*
 * Declares two update-result codes, an accessor for the silent API, a teardown call and a listener
 * that receives one of those codes.
 */
package com.teltavik.account;

public interface AccountInner {
	public static final int UR_NOUPDATE = 0;
	public static final int UR_UPDATED = 1;
	public AccountSilentAPI getSilentAPI();
	
	public void destroy();
	
	public interface OnUpdateResultListener {
		public void onResult(int result);
	}
}
