/*
 * Declares one no-argument method, onComplete, for callers to implement as a callback.
 */
package com.solnevex.android.tool;

public interface VoidCallback{

	void onComplete();
}
