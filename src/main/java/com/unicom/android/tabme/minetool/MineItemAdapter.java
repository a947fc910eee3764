package com.unicom.android.tabme.minetool;

/**
 * An adapter of ListViewForMine; special item view types are pinned at the top while scrolling.
 */
public interface MineItemAdapter {
	boolean isSpecialItem(int viewType);
}
