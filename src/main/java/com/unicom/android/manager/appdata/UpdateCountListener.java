/*
 * Receives the number of updatable entries after a count change.
 */
package com.unicom.android.manager.appdata;

public interface UpdateCountListener {
	void onCountChanged(int count);
}
