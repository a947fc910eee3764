/*
 * Builds an InformationDetail from the data object of the article reply, copying the article
 * fields and parsing the nested game object.
 */
package com.unicom.android.detailsinformation;

import com.unicom.android.model.Article;
import com.unicom.android.model.GameInfo;

import org.json.JSONObject;

public class InformationDetail extends Article {
    GameInfo game;

    /**
     * Missing keys do not fail: optString gives an empty string and optInt and optLong give 0, so
     * an absent corner_mark becomes 0 and absent start or end times become 0.
     */
    public static InformationDetail fromJson(JSONObject json) {
        InformationDetail detail = new InformationDetail();
        detail.articleId = json.optString("id");
        detail.title = json.optString("title");
        detail.content = json.optString("content");
        detail.intro = json.optString("intro");
        detail.editor = json.optString("editor");
        detail.iconUrl = json.optString("icon_url");
        detail.cornerMark = json.optInt("corner_mark");
        detail.setStartTime(json.optLong("start_time"));
        detail.setEndTime(json.optLong("end_time"));

        // 游戏
        detail.game = GameInfo.parseGame(json.optJSONObject("game"));
        return detail;
    }
}
