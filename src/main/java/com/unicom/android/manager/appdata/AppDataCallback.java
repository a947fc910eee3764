/*
 * Receives the loaded user and system app lists, user list first.
 */
package com.unicom.android.manager.appdata;

import java.util.ArrayList;

public interface AppDataCallback {
	void onLoaded(ArrayList listUser, ArrayList listSys);
}
