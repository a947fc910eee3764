/*
 * Loads the current user's profile from the login URL. When the result code is 0, it builds a
 * UserInfo from the data object, saves the session tokens and ids in AppPrefs, sets the Flurry
 * user id, and hands the user to the app instance. For every body that parses, the value delivered
 * to the listener is the result code itself, not the user, so callers test it against 0. Any
 * exception thrown while parsing or storing is returned as a ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.flurry.android.FlurryAgent;
import com.unicom.android.game.UnicomApp;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户信息
 *
 */
public final class UserInfoRequest extends ApiRequest<Integer> {

    public UserInfoRequest(Listener<Integer> listener,
            ErrorListener errorListener) {
        super(listener, errorListener, ApiClient.loginUrl.toString());
    }

    @Override
    protected final Response<Integer> parseNetworkResponse(NetworkResponse response) {
        Response<Integer> result;

        try {

            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject jsonObject = new JSONObject(jsonString);
            // Any non-zero code skips every field read and every stored value, but it is still
            // delivered as a successful response.
            int code = jsonObject.getInt("result");

            if (code == 0) {

                JSONObject data = jsonObject.getJSONObject("data");

                UserInfo user = new UserInfo();
                // These fields are required, and a missing key throws JSONException. All of them
                // are read before anything is written to AppPrefs, so a missing profile field
                // stores nothing.
                user.id = data.getString("id");
                user.username = data.getString("username");
                user.nickname = data.getString("nick");
                user.gender = data.getInt("sex");
                user.wobean = data.getString("wobean");
                user.createdAt = data.getString("created_at");
                user.zteUa = data.getString("zte_ua");
                user.zteUaInfo = data.getString("zte_uainfo");
                user.zteLevel = data.getString("zte_level");
                user.avatarUrl = data.getString("profile_picture_url");
                user.mood = data.getString("mood");
                if (data.has("wo_level")) {
                    // wo_level arrives as an int and is kept as a string, so a value of 3 becomes
                    // "3".
                    user.woLevel = data.getInt("wo_level") + "";
                }
                if (data.has("empiric")) {
                    user.empiric = data.getInt("empiric");
                }
                if (data.has("score")) {
                    user.score = data.getInt("score");
                }
                if (data.has("lottery_chance")) {
                    user.lotteryChance = data.getInt("lottery_chance");
                }
                if (data.has("upgrade_percent")) {
                    user.upgradePercent = data.getInt("upgrade_percent");
                }
                if (data.has("lottery_hint")) {
                    user.lotteryHint = data.getString("lottery_hint");
                }
                // The saved wo_session is sent as a header by requests built on BaseApiRequest.
                AppPrefs.woSession.set(data.getString("wo_session"));
                AppPrefs.zteSession.set(data.getString("zte_sessionid"));
                AppPrefs.userId.set(user.id);
                AppPrefs.username.set(user.username);
                AppPrefs.handUa.set(user.zteUa);
                AppPrefs.uaInfo.set(user.zteUaInfo);
                FlurryAgent.setUserId(user.id);
                UnicomApp.getInstance().setUserInfo(user);
            }

            result = Response.success(code, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            result = Response.error(new ParseError(e));
        } catch (Exception e) {
            result = Response.error(new ParseError(e));
        }

        return result;
    }
}
