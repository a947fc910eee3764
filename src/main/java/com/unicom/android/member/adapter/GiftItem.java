/*
 * Flattens a JSON array of games into one list of rows. Each game yields a game row (viewType 0),
 * followed by one gift row (viewType 1) per entry of its gift_items array. The adapter picks the
 * row view by viewType.
 */
package com.unicom.android.member.adapter;

import android.util.Log;

import com.unicom.android.detailsgift.GiftInfo;
import com.unicom.android.model.GameInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftItem implements Serializable, Comparable {
	public GiftInfo gift;
	public GameInfo game;
	/**
	 * 0 for a game row, where only game is set; 1 for a gift row, where only gift is set.
	 */
	public int viewType;

	private static GiftItem createGiftItem(JSONObject object, int type) {
		GiftItem item = new GiftItem();
		if (type == 1) {
			Log.d("礼包", "" + object);
			item.gift = GiftInfo.fromJson(object);
		}
		item.viewType = type;
		return item;
	}

	private static GiftItem createGameItem(JSONObject object, int type) {
		GiftItem item = new GiftItem();
		if (type == 0) {
			item.game = GameInfo.parseGame(object.optJSONObject("game"));
		}
		item.viewType = type;
		return item;
	}

	public static ArrayList parseList(JSONArray array) {
		int length = array.length();
		// 创建一个空列表
		ArrayList results = new ArrayList();
		for (int i = 0; i < length; i++) {
			JSONObject object = array.optJSONObject(i);
			// 添加游戏信息的item
			results.add(createGameItem(object, 0));
			// 添加礼包的item
			JSONArray giftArr = object.optJSONArray("gift_items");
			// A game without gift_items adds only its game row; e.g. games with 2 and 0 gifts give
			// [game, gift, gift, game].
			int giftLength = giftArr == null ? 0 : giftArr.length();
			for (int j = 0; j < giftLength; j++) {
				results.add(createGiftItem(giftArr.optJSONObject(j), 1));
			}
		}
		return results;
	}

	@Override
	public int compareTo(Object another) {
		return compare((GiftItem) another);
	}

	/**
	 * Every pair compares equal, so a stable sort such as Collections.sort keeps the parse order.
	 */
	public int compare(GiftItem another) {
		int result = 0;
		return result;
	}
}
