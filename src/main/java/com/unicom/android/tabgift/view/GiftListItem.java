/*
 * Models one row of the gift list and builds row lists from JSON arrays. type selects how
 * GiftAdapter draws the row: 0 hint, 1 game with gift count, 2 gift coupon, 4 group of games.
 * buildList makes a hint row followed by each game and up to two of its gifts, and buildGroups
 * packs games three to a row.
 */
package com.unicom.android.tabgift.view;

import android.util.Log;

import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.GiftNewFlag;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.Coupon;
import com.unicom.android.model.GameInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftListItem implements Serializable,Comparable {

	/**
	 * Games of a type 4 row; only buildGroups fills it.
	 */
	public ArrayList<GameInfo> children;
	public Coupon gift;
	public GameInfo game;
	public int giftCount;
	public boolean isNew;
	/**
	 * Shared by every instance; buildList sets it true and nothing here resets it.
	 */
	public static boolean loaded = false;
	public int type;

	/**
	 * Type 1 reads the nested game and gift_count, type 2 parses the whole object as a coupon, and
	 * any other type sets only type.
	 */
	private static GiftListItem createItem(JSONObject object, int type) {
		GiftListItem item = new GiftListItem();
		if (type == 1) {
			item.game = GameInfo.parseGame(object.optJSONObject("game"));
			item.giftCount = object.optInt("gift_count");
		} else if (type == 2) {
			Log.d("礼包", "" + object);
			item.gift = Coupon.parseCoupon(object);
		}
		item.type = type;
		return item;
	}
	
	/**
	 * Like the type 1 path of createItem, but also records isNew; other types get only their type.
	 */
	private static GiftListItem createGameItem(JSONObject object, int type, boolean isNew) {
		GiftListItem item = new GiftListItem();
		if (type == 1) {
			item.game = GameInfo.parseGame(object.optJSONObject("game"));
			item.giftCount = object.optInt("gift_count");
			item.isNew = isNew;
		}
		item.type = type;
		return item;
	}
	
	/**
	 * tag is how many leading entries to skip and must be 0, 1 or 2, else the result is empty. A
	 * group closes after three games or at the last entry: 7 entries with tag 0 give groups of 3,
	 * 3 and 1, while with tag 1 the remaining six give 3 and 3.
	 */
	public static ArrayList buildGroups(JSONArray array, int tag) {
		int giftGroupSize = 3;
		ArrayList resultList = new ArrayList();
		GiftListItem listItem = new GiftListItem();
		listItem.children = new ArrayList();
		if (tag == 0) {
			int count = 0;
			int len = array.length();
			for (int i = 0; i < len; i++) {
				JSONObject object = array.optJSONObject(i);
				GameInfo parseGame = GameInfo.parseGame(object.optJSONObject("game"));
				parseGame.giftCount = object.optInt("gift_count");
				setNewFlag(parseGame, object);
				listItem.children.add(parseGame);
				if ((++count == giftGroupSize) || i == len - 1) {
					listItem.type = 4;
					resultList.add(listItem);
					listItem = new GiftListItem();
					listItem.children = new ArrayList();
					count = 0;
				}
			}
			return resultList;
		} else if (tag == 1) {
			int count = 0;
			int len = array.length();
			for (int i = 1; i < len; i++) {
				JSONObject object = array.optJSONObject(i);
				GameInfo parseGame = GameInfo.parseGame(object.optJSONObject("game"));
				parseGame.giftCount = object.optInt("gift_count");
				setNewFlag(parseGame, object);
				listItem.children.add(parseGame);
				if ((++count == giftGroupSize) || i == len - 1) {
					listItem.type = 4;
					resultList.add(listItem);
					listItem = new GiftListItem();
					listItem.children = new ArrayList();
					count = 0;
				}
			}
		} else if (tag == 2) {
			int count = 0;
			int len = array.length();
			for (int i = 2; i < len; i++) {
				JSONObject object = array.optJSONObject(i);
				GameInfo parseGame = GameInfo.parseGame(object.optJSONObject("game"));
				parseGame.giftCount = object.optInt("gift_count");
				setNewFlag(parseGame, object);
				listItem.children.add(parseGame);
				if ((++count == giftGroupSize) || i == len - 1) {
					listItem.type = 4;
					resultList.add(listItem);
					listItem = new GiftListItem();
					listItem.children = new ArrayList();
					count = 0;
				}
			}
		}
		return resultList;
	}

	/**
	 * The hint row comes first even for an empty array, which then yields just that row. A game
	 * with 5 gifts adds game, gift, gift, and one without gift_items adds only its game row.
	 */
	public static ArrayList buildList(JSONArray array, boolean isNew) {
		int len = array.length();
		ArrayList resultList = new ArrayList();
		GiftListItem titleItem = new GiftListItem();
		titleItem.type = 0;
		resultList.add(titleItem);
		for (int i = 0; i < len; i++) {
			JSONObject object = array.optJSONObject(i);
			resultList.add(createGameItem(object, 1, isNew));
			JSONArray array2 = object.optJSONArray("gift_items");
			int giftCount = array2 == null ? 0 : array2.length();
			// at most two gifts are shown per game
			if (giftCount > 2) {
				for (int j = 0; j < 2; j++) {
					resultList.add(createItem(array2.optJSONObject(j), 2));
				}
			} else {
				for (int j = 0; j < giftCount; j++) {
					resultList.add(createItem(array2.optJSONObject(j), 2));
				}
			}
		}
		loaded = true;
		return resultList;
	}

	/**
	 * Every pair compares equal, so a stable sort such as Collections.sort keeps the current
	 * order.
	 */
	public int compareItem(GiftListItem object) {
		return 0;
	}

	@Override
	public int compareTo(Object other) {
		return compareItem((GiftListItem) other);
	}
	
	/**
	 * grade becomes 1 only when hasNew is 0 and no stored new-flag for the product is within one
	 * day. hasNew absent or 1 gives 0, and any other value leaves grade as it was.
	 */
	public static void setNewFlag(GameInfo game, JSONObject object) {
		if(object.has("hasNew")) {
			int hasNew = object.optInt("hasNew");
			if(hasNew == 0) {
				game.grade = 1;
				GiftNewFlag flag = DatabaseHelper.getInstance(ApplicationTool.getInstance().getApplicationContext()).getGiftNewFlagDao().findByProductId(game.productId);
				if(flag != null && flag.isWithinOneDay()) {
					game.grade = 0;
				}
			}else if(hasNew == 1) {
				game.grade = 0;
			}
		}else {
			game.grade = 0;
		}
	}
}
