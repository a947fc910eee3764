/*
 * Activity-feed event about a game, parsed from JSON. Its eventTime is shown by DateUtil either as
 * relative text or as a date, and its eventType selects an action label and a status label.
 * toLinkBean turns the event into a GameInfo carrying the game's id, icon and name.
 */
package com.unicom.android.model;

import android.text.TextUtils;

import com.unicom.android.login.DateUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameEvent extends BaseBean {

    @Override
    public int compareTo(Object another) {
        // compareWith returns 0 for any argument, so every pair of events compares as equal.
        return compareWith((BaseBean) another);
    }

    public int compareWith(BaseBean dest) {
        return 0;
    }

    public String key;

    public String productId;

    public String iconUrl;

    public String gameName;

    public String userId;

    public String nickName;

    public String imageUrl;

    public int eventType;

    public long eventTime;

    public String content;

    public static GameEvent fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        GameEvent bean = new GameEvent();
        bean.key = json.optString("");
        bean.productId = json.optString("product_id");
        bean.iconUrl = json.optString("icon_url");
        bean.gameName = json.optString("game_name");
        bean.userId = json.optString("user_id");
        bean.nickName = json.optString("nick_name");
        if (TextUtils.isEmpty(bean.nickName)) {
            bean.nickName = "";
        }
        bean.imageUrl = json.optString("image_url");
        // eventType drives both label switches below, and a missing key gives 0, the first case.
        bean.eventType = json.optInt("event_type");
        // eventTime is read by both getEventTimeText and getEventDate.
        bean.eventTime = json.optLong("event_time");
        bean.content = json.optString("content");
        return bean;
    }

    /**
     * Static form of getEventTimeText, for a raw timestamp without an event object.
     */
    public static String formatEventTime(long time) {
        return DateUtil.formatTimeAgo(time);
    }

    /**
     * A null array gives null; a JSONException ends parsing and returns the events read before it.
     */
    public static ArrayList listFromJson(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    GameEvent item = fromJson(jsonArray.getJSONObject(i));
                    if (item != null) {
                        list.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public String getEventTimeText() {
        return DateUtil.formatTimeAgo(eventTime);
    }

    public String getEventDate() {
        return DateUtil.formatDate(eventTime);
    }

    /**
     * Types 0, 1 and 2 each pick a label; any other type falls to default and keeps the initial
     * value.
     */
    public String getEventActionText() {
        String eventActionName = "";
        switch (eventType) {
            case 0:
                eventActionName = "";
                break;
            case 1:
                eventActionName = "";
                break;
            case 2:
                eventActionName = "";
                break;
            default:
                break;
        }
    
        return eventActionName;
    }
    
    /**
     * Uses the same type switch as getEventActionText, so new event types must be added to both.
     */
    public String getEventStatusText() {
        String eventActionStatus = "";
        switch (eventType) {
            case 0:
                eventActionStatus = "";
                break;
            case 1:
                eventActionStatus = "";
                break;
            case 2:
                eventActionStatus = "";
                break;
            default:
                break;
        }
    
        return eventActionStatus;
    }

    /**
     * Copies only productId, iconUrl and gameName; every other GameInfo field is left as a new
     * GameInfo has it.
     */
    public GameInfo toLinkBean() {
        GameInfo linkLink = new GameInfo();
        linkLink.productId = productId;
        linkLink.iconUrl = iconUrl;
        linkLink.gameName = gameName;
        return linkLink;
    }

}
