/*
 * Pairs a parsed GameInfo with a rank number and orders items by that rank. parseList gives every
 * item of one array the same rankBase rather than numbering them one by one.
 */
package com.unicom.android.tabrecommend.b;

import com.unicom.android.model.GameInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingItem implements Serializable, Comparable {
	public GameInfo game;
	
	public int rank;
	
	public static RankingItem parse(JSONObject obj, int rankBase) {
		if (obj == null) {
			return null;
		}
		RankingItem gameinfo = new RankingItem();
		gameinfo.game = GameInfo.parseGame(obj);
		gameinfo.rank = rankBase;
		return gameinfo;
		
	}

	/**
	 * A null array returns null, and a JSONException ends the loop while keeping the items added
	 * before it.
	 */
	public static ArrayList parseList(JSONArray jobj, int rankBase) {
		if (jobj == null) {
			return null;
		}
		ArrayList result = new ArrayList();

		if (jobj != null) {
			try {
				for (int i = 0; i < jobj.length(); i++) {
					RankingItem temp = parse(jobj.getJSONObject(i), rankBase);
					if (temp != null) {
						result.add(temp);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return result;
	}
	
	@Override
	public int compareTo(Object another) {
		return compare((RankingItem)another);
	}

	/**
	 * Ascending by rank: with ranks 3 and 5, the item with 3 sorts first, and equal ranks compare
	 * as 0.
	 */
	public int compare(RankingItem another) {
		if (another.rank < this.rank) {
			return 1;
		} else if (another.rank > this.rank) {
			return -1;
		} else {
			return 0;
		}

	}
}
