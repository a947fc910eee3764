/*
 * Builds a StrategyDetail from the data object of the strategy reply, copying the article fields
 * and parsing the nested game.
 */
package com.unicom.android.detailsstrategy;

import com.unicom.android.model.Article2;
import com.unicom.android.model.GameInfo;

import org.json.JSONObject;

public class StrategyDetail extends Article2 {
    GameInfo game;

    /**
     * The editor key is stored in label. Missing keys give an empty string or 0, so an absent
     * create_time becomes 0.
     */
    public static StrategyDetail fromJson(JSONObject json) {
        StrategyDetail detail = new StrategyDetail();

        detail.id = json.optString("id");
        detail.title = json.optString("title");
        detail.content = json.optString("content");
        detail.intro = json.optString("intro");
        detail.label = json.optString("editor");
        detail.iconUrl = json.optString("icon_url");
        detail.cornerMark = json.optInt("corner_mark");
        detail.setCreateTime(json.optLong("create_time"));

        detail.game = GameInfo.parseGame(json.optJSONObject("game"));
        return detail;
    }

}
