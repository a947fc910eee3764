/*
 * Callback whose single method, onDone, takes no arguments and returns nothing.
 */
package com.unicom.android.login;

public interface ActionCallback {

	void onDone();
}
