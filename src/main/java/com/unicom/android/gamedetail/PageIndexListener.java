package com.unicom.android.gamedetail;

/**
 * Receives the index of the newly selected page.
 */
public interface PageIndexListener {

	public void onPageSelected2(int position);
}
