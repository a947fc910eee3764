package com.unicom.android.tabme;

/**
 * Callback for the visibility of the VIP badge and VIP button.
 */
public interface VisibilityListener {

	/**
	 * VIP和按钮的可见性修改
	 * @param visibility  1 为显示，0 为隐藏
	 */
	public void onVisibilityChanged(int visibility);

}
