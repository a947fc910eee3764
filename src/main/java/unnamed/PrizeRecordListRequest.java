/*
 * Parses a JSON list of the user's prize records into PrizeRecord objects, with an optional
 * delivery address and coupon app attached to each. The body is decoded with the charset from the
 * headers. Result 0 yields one PrizeRecord per element of "data", in order, and any other result
 * is an error. Only encoding and JSON failures are caught, so one malformed record fails the whole
 * list. Caching is disabled.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import android.text.TextUtils;
import android.util.Pair;

import com.unicom.android.game.remoting.api.model.PrizeRecord;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrizeRecordListRequest extends ProtoRequest<List<PrizeRecord>> {

    public PrizeRecordListRequest(String uri, Listener<List<PrizeRecord>> listener,
            ErrorListener errorListener) {
        super(uri, listener, errorListener);
        setShouldCache(false);
    }

    @Override
    protected final Response<List<PrizeRecord>> parseNetworkResponse(NetworkResponse response) {
        Response<List<PrizeRecord>> retValue = null;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(jsonString);
            List<PrizeRecord> retList = new ArrayList<PrizeRecord>();
            int result = json.getInt("result");
            // A non-zero result is delivered as a ParseError.
            if (result == 0) {
                // "data" is required. An empty array skips the loop and gives a successful empty
                // list.
                JSONArray jsonArray = json.getJSONArray("data");
                int len = jsonArray.length();
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        PrizeRecord pr = new PrizeRecord();
                        // All six of these keys are required in every record. They map to
                        // differently named fields: winInfo to prizeName, winDate to recordId,
                        // winStatus to prizeId, prizeType to prizeCount, dueDate to expireTime.
                        pr.winId = item.getLong("winId");
                        pr.prizeName = item.getString("winInfo");
                        pr.recordId = item.getLong("winDate");
                        pr.prizeId = item.getInt("winStatus");
                        pr.prizeCount = item.getInt("prizeType");
                        pr.expireTime = item.getLong("dueDate");
                        // The optional mobile value is stored as prizeTitle. Absent optional keys
                        // leave the fields unset.
                        if (item.has("mobile")) {
                            pr.prizeTitle = item.getString("mobile");
                        }
                        if (item.has("token")) {
                            pr.token = item.getString("token");
                        }
                        if (item.has("shareMemo")) {
                            pr.shareMemo = item.getString("shareMemo");
                        }
                        if (item.has("shareUrl")) {
                            pr.shareUrl = item.getString("shareUrl");
                        }
                        // The address is carried in a ShareInfo: fullName to title, mobile to
                        // content, postCode to url, address to imageUrl. All four are required
                        // once receiveAddress exists.
                        if (item.has("receiveAddress")) {
                            ShareInfo si = new ShareInfo();
                            JSONObject address = item.getJSONObject("receiveAddress");
                            si.title = address.getString("fullName");
                            si.content = address.getString("mobile");
                            si.url = address.getString("postCode");
                            si.imageUrl = address.getString("address");
                            pr.winType = si;
                        }

                        if (item.has("coupon")) {
                            AppInfo ai = new AppInfo();
                            JSONObject coupon = item.getJSONObject("coupon");
                            // A coupon must contain appInfo with every app field read below, plus
                            // couponNo.
                            JSONObject app = coupon.getJSONObject("appInfo");
                            ai.productId = app.getLong("productId");
                            ai.appName = app.getString("appName");
                            ai.packageName = app.getString("packageName");
                            String versionCode = app.getString("versionCode");
                            // Digits-only versions pass through Integer, so "007" becomes "7". Any
                            // other form, such as "1.2", becomes "0".
                            ai.versionCode = String.valueOf(TextUtils.isDigitsOnly(versionCode)
                                    ? Integer.valueOf(versionCode) : 0);
                            ai.versionName = app.getString("versionName");
                            ai.iconUrl = app.getString("iconUrl");
                            // size is sent in KB
                            ai.apkSize = app.getLong("size") * 1024;
                            // This is called only after all app fields are set, so it sees the
                            // complete AppInfo.
                            PackageUtils.refreshDownloadState(ai);
                            // The pair holds the coupon number first and the app second.
                            pr.linkInfo = new Pair<String, AppInfo>(
                                    item.getJSONObject("coupon").getString("couponNo"), ai);
                            // This fetches the same coupon object again, and bannerUrl and
                            // description stay optional within it.
                            coupon = item.getJSONObject("coupon");
                            if (coupon.has("bannerUrl")) {
                                pr.bannerUrl = coupon.getString("bannerUrl");
                            }
                            if (coupon.has("description")) {
                                pr.description = coupon.getString("description");
                            }
                        }
                        retList.add(pr);
                    }
                }
            } else {
                return Response.error(new ParseError(response));
            }
            retValue = Response.success(retList, HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            retValue = Response.error(new ParseError(e));
        } catch (JSONException e) {
            retValue = Response.error(new ParseError(e));
        }
        return retValue;
    }

}
