package com.unicom.android.gamedetail;

/**
 * Receives ParentStickyNavLayout's vertical scroll offset after each of its scrollTo calls, also
 * when the offset did not change.
 */
public interface PageIndexListener {

	public void onScrolledTo(int scrollY);
}
