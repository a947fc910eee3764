/*
 * Called by a dialog once it is finished, whether by cancelling or by completing its action.
 */
package com.unicom.android.login;

public interface DialogCallback {

	public void onComplete();

}
