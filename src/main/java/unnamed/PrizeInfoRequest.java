/*
 * Parses a JSON prize-verification reply into a PrizeInfo and copies the user's score, level and
 * draw data into the app-wide UserInfo. A top-level result other than 0 becomes a ServerError.
 * With result 0, verify_result chooses the path. A non-zero or absent value returns an almost
 * empty PrizeInfo. A value of 0 reads four nested objects in order: winning, user_info, prize_ad
 * and coupon. Any exception while parsing becomes a ParseError, and caching is off.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.ServerError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.remoting.api.model.PrizeInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrizeInfoRequest extends ApiRequest2<PrizeInfo> {

    public PrizeInfoRequest(Listener<PrizeInfo> listener,
            ErrorListener errorListener, String uri) {
        super(listener, errorListener, uri);
        setShouldCache(false);
    }

    @Override
    protected final Response<PrizeInfo> parseNetworkResponse(NetworkResponse response) {
        Response<PrizeInfo> retValue = null;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(jsonString);
            int result = json.getInt("result");
            PrizeInfo prizeInfo = null;
            if (result == 0) {
                prizeInfo = new PrizeInfo();
                // Defaults to -1 so that a reply without verify_result takes the short success
                // path below.
                int verifyResult = -1;
                if (json.has("verify_result")) {
                    verifyResult = json.getInt("verify_result");
                    prizeInfo.setVerifyResult(verifyResult);
                }
                // Example: {"result":0,"verify_result":2} gives a PrizeInfo with verifyResult 2
                // and result code 0. It carries no prize details and leaves UserInfo untouched.
                if (verifyResult != 0) {
                    prizeInfo.setResultCode(0);
                    retValue = Response.success(prizeInfo,
                            HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    // getJSONObject throws a JSONException when the key is missing or is not an
                    // object. Each of the four objects is therefore required on this path, and a
                    // missing one ends in a ParseError.
                    JSONObject md = json.getJSONObject("winning");
                    if (md != null) {
                        if (md.has("mobile")) {
                            prizeInfo.setMobile(md.getString("mobile"));
                        }
                        if (md.has("win_id")) {
                            prizeInfo.setWinId(md.getLong("win_id"));
                        }
                        if (md.has("prize_type")) {
                            prizeInfo.setPrizeType(md.getInt("prize_type"));
                        }
                        if (md.has("share_url")) {
                            prizeInfo.setShareUrl(md.getString("share_url"));
                        }
                        if (md.has("share_memo")) {
                            prizeInfo.setShareContent(md.getString("share_memo"));
                        }
                        if (md.has("win_notice")) {
                            prizeInfo.setNotice(md.getString("win_notice"));
                        }
                        if (md.has("prize_content")) {
                            prizeInfo.setPrizeContent(md.getString("prize_content"));
                        }
                        if (md.has("banner_url")) {
                            prizeInfo.setBannerUrl(md.getString("banner_url"));
                        }
                        if (md.has("link_id")) {
                            prizeInfo.setLinkId(md.getLong("link_id"));
                        }
                    }

                    // UserInfo fields are updated one at a time as they are read. If prize_ad or
                    // coupon is missing later, a ParseError is delivered but these updates remain.
                    // They are skipped when there is no UserInfo.
                    md = json.getJSONObject("user_info");
                    UserInfo userInfo = UnicomApp.getInstance().getUserInfo();
                    if (md != null && userInfo != null) {
                        if (md.has("user_id")) {
                            String userId = md.getString("user_id");
                        }

                        if (md.has("score")) {
                            userInfo.score = md.getInt("score");
                        }

                        if (md.has("level")) {
                            // The level arrives as an int and is stored as its decimal string, for
                            // example 5 becomes "5".
                            userInfo.level = "" + md.getInt("level");
                        }

                        if (md.has("empiric")) {
                            userInfo.empiric = md.getInt("empiric");
                        }
                        
                        if (md.has("upgrade_percent")) {
                            userInfo.upgradePercent = md.getInt("upgrade_percent");
                        }

                        if (md.has("lottery_chance")) {
                            userInfo.lotteryChance = md.getInt("lottery_chance");
                        }
                        
                        if (md.has("lottery_hint")) {
                            userInfo.lotteryHint = md.getString("lottery_hint");
                        }
                    }

                    // Here link_id is read as a string into the ad link. In "winning" it is read
                    // as a long for the prize link.
                    md = json.getJSONObject("prize_ad");
                    if (md != null) {
                        if (md.has("ad_title")) {
                            prizeInfo.setAdTitle(md.getString("ad_title"));
                        }
                        if (md.has("ad_content")) {
                            prizeInfo.setAdContent(md.getString("ad_content"));
                        }
                        if (md.has("ad_type")) {
                            prizeInfo.setAdType(md.getInt("ad_type"));
                        }
                        if (md.has("link_id")) {
                            prizeInfo.setAdLinkId(md.getString("link_id"));
                        }
                        if (md.has("attached_score")) {
                            prizeInfo.setAdPoints(md.getInt("attached_score"));
                        }
                        if (md.has("attached_empiric")) {
                            prizeInfo.setAdExperience(md.getInt("attached_empiric"));
                        }

                    }
                    // Coupon is parsed last, so its banner_url replaces one set from "winning"
                    // when both are present.
                    md = json.getJSONObject("coupon");
                    if (md != null) {
                        if (md.has("coupon_no")) {
                            prizeInfo.setCoupon(md.getString("coupon_no"));
                        }
                        if (md.has("product_id")) {
                            prizeInfo.setProductId(md.getString("product_id"));
                        }
                        if (md.has("banner_url")) {
                            prizeInfo.setBannerUrl(md.getString("banner_url"));
                        }
                        if (md.has("description")) {
                            prizeInfo.setCouponDesc(md.getString("description"));
                        }
                    }

                    // Both success paths set result code 0, so callers tell them apart only by
                    // verifyResult and the filled fields.
                    prizeInfo.setResultCode(0);
                    retValue = Response.success(prizeInfo,
                            HttpHeaderParser.parseCacheHeaders(response));
                }
            } else {
                retValue = Response.error(new ServerError());
            }

        } catch (UnsupportedEncodingException e) {
            retValue = Response.error(new ParseError(e));
        } catch (JSONException e) {
            retValue = Response.error(new ParseError(e));
        } catch (Exception e) {
            retValue = Response.error(new ParseError(e));
        }
        return retValue;
    }

}
