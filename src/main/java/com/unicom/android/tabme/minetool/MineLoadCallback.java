package com.unicom.android.tabme.minetool;

/**
 * Pull callbacks of ListViewForMine: the footer was pulled (beginLoading) and loading ended.
 */
public interface MineLoadCallback {
	void beginLoading();

	void endLoading();
}
