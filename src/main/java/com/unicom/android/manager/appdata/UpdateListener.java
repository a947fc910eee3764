/*
 * Receives an update result list together with an app list.
 */
package com.unicom.android.manager.appdata;

import java.util.ArrayList;

public interface UpdateListener {
	void onDataChanged(ArrayList resultList, ArrayList myAppList);
}
