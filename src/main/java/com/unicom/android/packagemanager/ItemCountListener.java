/*
 * Callback that receives a new item count; PackageInfoCache passes the size of its update list.
 */
package com.unicom.android.packagemanager;

public interface ItemCountListener {
	void onCountChanged(int countChanged);
}
