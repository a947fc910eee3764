/*
 * Holds the result of a gift-code exchange parsed from JSON: the title, the code and the verify
 * result, plus the game's download fields when verification succeeded.
 */
package com.unicom.android.login;

import com.unicom.android.model.BaseBean;

import org.json.JSONObject;

public class CouponInfo extends BaseBean {
    public String coupon;
    public String title;
    public int verifyResult;
    public String productId;
    public String gameName;
    public String versionCode;
    public String versionName;
    public String iconUrl;
    public String packageName;
    public int apkSize;

    /**
     * Null input gives null. The game fields are read only when verify_result is 0 (also the value
     * when the field is absent) and a game object exists. Otherwise they stay null and apkSize
     * stays 0.
     */
    public static CouponInfo parse(JSONObject response) {
        if (response == null) {
            return null;
        }
        CouponInfo info = new CouponInfo();
        info.title = response.optString("title");
        info.coupon = response.optString("coupon");
        info.verifyResult = response.optInt("verify_result");
        if (info.verifyResult == 0) {
            JSONObject game = response.optJSONObject("game");
            if (game == null) {
                return info;
            }
            info.productId = game.optString("product_id");
            info.gameName = game.optString("game_name");
            info.versionCode = game.optString("version_code");
            info.versionName = game.optString("version_name");
            info.iconUrl = game.optString("icon_url");
            info.packageName = game.optString("package_name");
            info.apkSize = game.optInt("apk_size");
        }
        return info;
    }

    @Override
    public int compareTo(Object another) {
        return compareInfo((BaseBean) another);
    }

    /**
     * Returns 0 for every argument, so all coupons compare as equal.
     */
    public int compareInfo(BaseBean info) {
        return 0;
    }
}
