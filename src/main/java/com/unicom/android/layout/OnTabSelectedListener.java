/*
 * Callback that receives the index of the tab that was selected.
 */
package com.unicom.android.layout;

public interface OnTabSelectedListener {
	public void onTabSelected(int index);
}
