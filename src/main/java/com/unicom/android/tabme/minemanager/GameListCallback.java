/*
 * Receives loaded games; listType is 1 for matched owned games and 2 for editor choices.
 */
package com.unicom.android.tabme.minemanager;

import org.json.JSONArray;

public interface GameListCallback{
	public void onGamesLoaded(JSONArray gameArray,int listType);
}
