package com.unicom.android.tabme.minetool;

import com.unicom.android.login.DateUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row of the 我 tab lists. itemType picks the row view (12 to 15 my info rows, 22 my games,
 * 23 a game event, 24 the event title); rank picks the title text; giftInfo holds the event of a
 * type 23 row.
 */
public class FlowGiftItem {
	public int itemType;
	public int rank;
	public GameAction giftInfo;

	/**
	 * A game event of the player (myEvents.do): type 0 commented, 1 downloaded, 2 took a gift.
	 */
	public static class GameAction {
		public int type;
		public String comment;
		public String gameName;
		public String iconUrl;
		public String productId;
		public long time;

		public String getActionText() {
			switch (type) {
			case 0:
				return "评论了这款游戏";
			case 1:
				return "下载了这款游戏";
			case 2:
				return "领取了这款游戏的礼包";
			default:
				return "";
			}
		}

		public String getTimeText() {
			return DateUtil.formatTimeAgo(time);
		}

		public String getDateText() {
			return DateUtil.formatDate(time);
		}
	}

	/**
	 * Turns the events of one myEvents.do page into type 23 rows, in the order given.
	 */
	public static ArrayList parseGiftList(JSONArray events) {
		ArrayList list = new ArrayList();
		for (int i = 0; events != null && i < events.length(); i++) {
			JSONObject json = events.optJSONObject(i);
			if (json == null) {
				continue;
			}
			GameAction action = new GameAction();
			action.type = json.optInt("event_type");
			action.comment = json.optString("content");
			action.gameName = json.optString("game_name");
			action.iconUrl = json.optString("icon_url");
			action.productId = json.optString("product_id");
			action.time = json.optLong("event_time");
			FlowGiftItem item = new FlowGiftItem();
			item.itemType = 23;
			item.giftInfo = action;
			list.add(item);
		}
		return list;
	}
}
