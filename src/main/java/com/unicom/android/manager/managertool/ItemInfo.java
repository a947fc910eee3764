/*
 * Plain holder pairing a list position and item id with its View.
 */
package com.unicom.android.manager.managertool;

import android.view.View;

class ItemInfo {
	public int position;
	public long id;
	public View view;
}
