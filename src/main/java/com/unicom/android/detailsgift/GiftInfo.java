/*
 * Coupon subtype that adds the linked game and is built from the "data" object of the gift-details
 * reply by GiftResponseListener.
 */
package com.unicom.android.detailsgift;

import com.unicom.android.model.Charge;
import com.unicom.android.model.Coupon;
import com.unicom.android.model.GameInfo;

import org.json.JSONObject;

public class GiftInfo extends Coupon
{
    GameInfo game;

    public static GiftInfo fromJson(JSONObject json)
    {
        // A null object, such as a reply without "data", yields null rather than an empty gift.
        if (json == null) return null;
        GiftInfo info = new GiftInfo();
        // The opt getters never throw on missing keys. Absent numbers become 0 and absent strings
        // become empty, so a partial payload still yields a gift with defaults.
        info.couponId = json.optInt("id");
        info.title = json.optString("title");
        info.description = json.optString("description");
        info.usage = json.optString("usage");
        info.setStartTime(json.optLong("start_time"));
        info.setEndTime(json.optLong("end_time"));
        info.leftPercent = json.optInt("left_percent");
        info.receiveStatus = json.optInt("receive_status");
        info.desc = json.optString("desc");
        info.leftCount = json.optInt("left_count");
        info.resCount = json.optInt("res_count");
        info.couponCode = json.optString("coupon");
        info.game = GameInfo.parseGame(json.optJSONObject("game"));
        info.qualifications = Charge.parseList(json.optJSONArray("qualifications"));
        return info;
    }
}
