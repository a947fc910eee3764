/*
 * Parses a JSON draw-result reply into a PrizeBase. As a side effect, it updates the app-wide
 * user's remaining draw count. The validate code given to the constructor is kept and stamped onto
 * each successful result. Only result 0 succeeds: any other result gives a ServerError, and any
 * exception while parsing gives a ParseError. Caching is turned off.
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
import com.unicom.android.game.remoting.api.model.PrizeBase;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrizeBaseRequest extends ApiRequest2<PrizeBase> {

    /**
     * This value is copied unchanged into the PrizeBase on success. The server reply does not
     * provide it.
     */
    private long validateCode;

    public PrizeBaseRequest(Listener<PrizeBase> listener, ErrorListener errorListener,
            String uri, long validateCode) {
        super(listener, errorListener, uri);
        this.validateCode = validateCode;
        setShouldCache(false);
    }

    @Override
    protected final Response<PrizeBase> parseNetworkResponse(NetworkResponse response) {
        Response<PrizeBase> retValue = null;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(jsonString);
            int result = json.getInt("result");
            PrizeBase prizeBase = null;
            // Example: {"result":3} gives a ServerError with no response attached. A reply without
            // "result" throws a JSONException and gives a ParseError.
            if (result == 0) {
                // When result is 0, "prize" must be present. Each of its fields is optional, and
                // absent ones keep the PrizeBase defaults.
                JSONObject md = json.getJSONObject("prize");
                prizeBase = new PrizeBase();
                if (md.has("win_id")) {
                    prizeBase.setWinId(md.getLong("win_id"));
                }
                if (md.has("prize_type")) {
                    prizeBase.setPrizeType(md.getInt("prize_type"));
                }
                if (md.has("prize_amount")) {
                    prizeBase.setPrizeAmount(md.getInt("prize_amount"));
                }
                if (md.has("prize_content")) {
                    prizeBase.setPrizeContent(md.getString("prize_content"));
                }
                if (md.has("banner_url")) {
                    prizeBase.setBannerUrl(md.getString("banner_url"));
                }
                if (md.has("link_id")) {
                    prizeBase.setLinkId(md.getLong("link_id"));
                }
                if (md.has("win_info")) {
                    prizeBase.setWinInfo(md.getString("win_info"));
                }
                if (md.has("ad_content")) {
                    prizeBase.setWinTitle(md.getString("ad_content"));
                }
                // chances_to_draw, token and verify_result are read from the top-level object, not
                // from "prize". The draw count is written before token and verify_result are read,
                // so the write stays even if a later read throws. The write is skipped when there
                // is no UserInfo.
                UserInfo userInfo = UnicomApp.getInstance().getUserInfo();
                if (json.has("chances_to_draw") && userInfo != null) {
                    userInfo.lotteryChance = json.getInt("chances_to_draw");
                }
                if (json.has("token")) {
                    prizeBase.setToken(json.getString("token"));
                }
                if (json.has("verify_result")) {
                    prizeBase.setValiChance(json.getInt("verify_result"));
                }
                prizeBase.setValidateCode(validateCode);
                // Example: {"result":0,"prize":{"win_id":7},"chances_to_draw":2} gives winId 7,
                // the constructor's validate code and result code 0, and sets lotteryChance to 2.
                prizeBase.setResultCode(0);
                retValue = Response.success(prizeBase, HttpHeaderParser.parseCacheHeaders(response));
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
