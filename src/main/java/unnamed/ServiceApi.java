/*
 * Builds and queues this app's server requests on one Volley RequestQueue, and builds the GET URLs
 * that other request methods accept ready-made. Two URL styles recur. One appends an endpoint path
 * to baseUrl and carries a single "jsondata" query parameter holding a JSON object. The other
 * extends fallbackUrl with a "serviceid" parameter plus flat parameters. Request methods build a
 * typed request, attach a "jsondata" parameter or body, add it to the queue and return that queued
 * request; several return null when building the JSON throws, and nothing is queued then.
 * getHeaders assembles device and preference values into a header map.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.remoting.api.model.CoverInfo;
import com.unicom.android.game.remoting.api.model.PrizeBase;
import com.unicom.android.game.remoting.api.model.PrizeInfo;
import com.unicom.android.game.remoting.api.model.PrizeRecord;
import com.unicom.game.remoting.protos.Community$TopCommentsResponse;
import com.unicom.game.remoting.protos.Community$TopEventsResponse;
import com.unicom.game.remoting.protos.Community$TopGamesResponse;
import com.unicom.game.remoting.protos.Infomation$InfoDetail;
import com.unicom.game.remoting.protos.Infomation$InfomationList;
import com.unicom.game.remoting.protos.UserCenter$AccountInfoResponse;
import com.unicom.game.remoting.protos.UserCenter$ModifyDetailResponse;
import com.unicom.game.remoting.protos.UserCenter$ModifyMoodResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state is the queue, so instances hold nothing per call; every request method hands its
 * request to that one queue and returns what RequestQueue.add returns, which in Volley is the
 * request itself.
 */
public final class ServiceApi implements ApiClient {
	
    /**
     * Set once in the constructor and shared by every request method; requests run in whatever
     * order this queue dispatches them.
     */
    private final RequestQueue requestQueue;
	
	public ServiceApi(final RequestQueue requestQueue) {
		super();
        this.requestQueue = requestQueue;
	}
	
	/**
	 * Builds a GET URL for one info item. For infoId 42 the result is baseUrl plus the
	 * infoDetailUrl path, with jsondata={"info_id":42}; Uri.Builder percent-encodes the JSON text
	 * in the query.
	 */
	private static String buildInfoDetailUrl(final long infoId) {
        JSONObject json = new JSONObject();
        try {
			json.put("info_id", infoId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return Uri.withAppendedPath(baseUrl, infoDetailUrl.toString()).buildUpon().appendQueryParameter("jsondata", json.toString()).toString();
    }

    // returns null when encryption fails
    private static String encryptParam(final String plain) {
        String encrypted = null;
        try {
            // Any exception from the cipher is printed and swallowed, and callers pass the result
            // straight into addParam without checking it.
            encrypted = RsaCipher.encrypt(plain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    /**
     * Produces the POST body for the batchVersion service. For pageNum 1 and two packages the body
     * is {"type":"1","pagenum":1,"count":"2","app":[{"packagename":…,"versionname":…},{…}]}. Note
     * that count is a string while pagenum stays numeric.
     */
    private static byte[] buildBatchVersionBody(final int pageNum, final List<PackageEntry> packages)
    {
        JSONObject body = new JSONObject();
        // The count is taken from the list size before the branch below runs.
        String count = new StringBuilder(String.valueOf(packages.size())).toString();
        JSONArray apps = new JSONArray();
        try {
			body.put("type", "1");
			body.put("pagenum", pageNum);
			body.put("count", count);
		 // An empty list sends "app" as an empty string, not as an empty array, with count "0".
		 if (packages == null || packages.isEmpty())
	      {
	        body.put("app", "");
	      }else {
		      for (PackageEntry entry : packages) {
		          JSONObject app = new JSONObject();
		          app.put("packagename", entry.packageName);
		          app.put("versionname", entry.versionName);
		          apps.put(app);
		      }
			  body.put("app", apps);
		 }   
		} catch (Exception e) {
			e.printStackTrace();
			// After a failure the partly filled object is still serialized below, so the caller
			// always gets a body.
			Logger.logError("error", e);
		}
		 // getBytes uses the platform default charset, which is UTF-8 on Android.
		 return body.toString().getBytes();
	}

	@Override
	public final Request<?> requestCategoryList(final int versionCode,
			final Listener<ErrorReport> listener, final ErrorListener errorListener) {
		// Unlike most methods here, the values go in as separate plain parameters rather than one
		// jsondata object, and the queued request is always returned.
		final UpdateCheckRequest request = new UpdateCheckRequest(listener, errorListener);
        request.addParam("version_code", String.valueOf(versionCode));
        request.addParam("channel_id", AppPrefs.channelId.get());
        return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestFeedback(final int type, final String userId,
			final String packageName, final String productId, final Listener<ToastResult> listener) {
        // Posts one event record to addUserEventUrl; the JSON keys follow the server's snake_case
        // names.
        ToastResponseRequest request = new ToastResponseRequest(listener, addUserEventUrl.toString());
        JSONObject json = new JSONObject();
        Request result;
        try {
            json.put("event_type", type);
            json.put("user_id", userId);
            json.put("product_id", productId);
            json.put("package_name", packageName);
            // The phone model is sent as "BRAND|MODEL", e.g. brand "brandA" and model "M1" give
            // "brandA|M1".
            json.put("phone_model", new StringBuilder(String.valueOf(Build.BRAND)).append("|").append(Build.MODEL).toString());
            // action_time is the client's wall-clock time in epoch milliseconds at the moment of
            // the call.
            json.put("action_time", System.currentTimeMillis());
            request.addParam("jsondata", json.toString());
            result = this.requestQueue.add(request);
        }
        catch(JSONException e) {
            // On a JSONException nothing is queued and the caller receives null, so callers must
            // handle a null return.
            e.printStackTrace();
            result = null;
        }
        return result;
	}

	@Override
	public final Request<?> requestAppsByIds(final int pagenum, final List<PackageEntry> packages, final Listener<List<AppInfo>> listener, final ErrorListener errorListener) {
        // POSTs the bytes from buildBatchVersionBody to fallbackUrl with serviceid=batchVersion;
        // the page number and package list reach the server only through the body, not the URL.
        return this.requestQueue.add(new AppListParser(fallbackUrl.buildUpon().appendQueryParameter("serviceid", "batchVersion").build().toString(), buildBatchVersionBody(pagenum, packages), listener, errorListener));
	}

	@Override
	public final Request<?> requestOperationResult(final long productId, final int type, final Listener<OrderInfo> listener,
			final ErrorListener errorListener) {
		// Only productId and type vary; the other order parameters are fixed constants or empty
		// strings, appended in this order. For productId 1001 and type 1 the query reads
		// serviceid=order&productid=1001&ordertype=4&accountingtype=0&recuserid=&verifycode=&isvacmonth=0&packageid=&areaid=&update=1.
		return this.requestQueue.add(new OrderInfoRequest(fallbackUrl.buildUpon().appendQueryParameter("serviceid", "order").appendQueryParameter("productid", String.valueOf(productId)).appendQueryParameter("ordertype", String.valueOf(4)).appendQueryParameter("accountingtype", String.valueOf(0)).appendQueryParameter("recuserid", "").appendQueryParameter("verifycode", "").appendQueryParameter("isvacmonth", String.valueOf(0)).appendQueryParameter("packageid", "").appendQueryParameter("areaid", "").appendQueryParameter("update", String.valueOf(type)).build().toString(), listener, errorListener));
	}

	@Override
	public final Request<?> requestAppDetail(final long productId,
			final Listener<AppInfo> listener,
			final ErrorListener errorListener) {
		// Fetches one product through the productdetail service; state is always "101" and only
		// productid varies.
		return this.requestQueue.add(new GameDetailRequest(fallbackUrl.buildUpon().appendQueryParameter("serviceid", "productdetail").appendQueryParameter("productid", String.valueOf(productId)).appendQueryParameter("state", "101").build().toString(), listener, errorListener));
	}

	@Override
	public final Request<?> requestAppVersion(final long productId,
			final String content, final int rate,
			final Listener<Pair<Integer, String>> listener,
			final ErrorListener errorListener) {
        // Posts a comment with a rating to commentsUrl; the listener receives a Pair built by
        // CommentFeedbackRequest.
        CommentFeedbackRequest request = new CommentFeedbackRequest(listener, errorListener, commentsUrl.toString());
        JSONObject json = new JSONObject();
        Request result;
        try {
            // product_id is sent as a string here, while other bodies in this class send ids as
            // JSON numbers.
            json.put("product_id", String.valueOf(productId));
            json.put("phone_model", new StringBuilder(String.valueOf(Build.BRAND)).append("|").append(Build.MODEL).toString());
            json.put("comment", content);
            json.put("rate", rate);
            // The user id comes from stored preferences, not from a parameter, so it reflects
            // whoever is signed in when this runs.
            json.put("user_id", AppPrefs.userId.get());
            request.addParam("jsondata", json.toString());
            result = this.requestQueue.add(request);
        }
        catch(JSONException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
	}

	@Override
	public final Request<?> requestHotWords(
			final Listener<ArrayList<String>> listener) {
        RequestQueue queue = this.requestQueue;
        String path = hotwordsUrl.toString();
        // A plain GET with no query; buildUpon().toString() just yields the appended URL
        // unchanged.
        return queue.add(new StringMapRequest(listener, Uri.withAppendedPath(baseUrl, path).buildUpon().toString()));
	}

	@Override
	public final Request<?> requestCategories(
			final Listener<ArrayList<AdGroup>> listener,
			final ErrorListener errorListener) {
        // Asks for the first page (page_num 0) of recommendedListUrl; requestCategoryTree and
        // requestSubjects build the same body for newListUrl and hotListUrl.
        ApiRequest2<ArrayList<AdGroup>> request = new AdListParser(listener, errorListener, recommendedListUrl.toString());
        JSONObject json = new JSONObject();
        Request result;
        try {
            json.put("page_num", 0);
            request.addParam("jsondata", json.toString());
            result = this.requestQueue.add(request);
        }
        catch(JSONException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
	}

	/**
	 * Builds a one-table, one-row UniData tree named "search" whose columns carry the query,
	 * serializes it with JsonParser and posts it to the search service URL. Page size is fixed at
	 * 20; sorttype, sortpath and the flag column are fixed constants and area is empty.
	 */
	@Override
	public final Request<?> requestAppList(final String key, final int pageNum,
			final Listener<List<AppInfo>> listener,
			final ErrorListener errorListener) {
		// getClientId returns fallbackUrl with serviceid=search, which is the endpoint this search
		// posts to.
		final String searchUrl = getClientId();
        final UniData data = new UniData();
        data.tables = new ArrayList<TableData>(1);
        final TableData table  = new TableData();
        data.tables.add(table);
        table.tableName = "search";
        table.rowDataList = new ArrayList<ColumnList>(1);
        final ColumnList columnList = new ColumnList();
        table.rowDataList.add(columnList);
        // The capacity of 2 is only a hint; the ArrayList grows to hold the seven columns added
        // below, kept in the order they are added.
        columnList.columns = new ArrayList<TableColumn>(2);
        final TableColumn keywordColumn = new TableColumn();
        columnList.columns.add(keywordColumn);
        keywordColumn.name = "keyword";
        // The keyword is stored as given; encoding, and handling of a null key, is left to
        // JsonParser.serialize.
        keywordColumn.value = key;
        final TableColumn pageNumColumn = new TableColumn();
        columnList.columns.add(pageNumColumn);
        pageNumColumn.name = "pagenum";
        pageNumColumn.value = String.valueOf(pageNum);
        final TableColumn countColumn = new TableColumn();
        columnList.columns.add(countColumn);
        countColumn.name = "count";
        countColumn.value = String.valueOf(20);
        final TableColumn sortTypeColumn = new TableColumn();
        columnList.columns.add(sortTypeColumn);
        sortTypeColumn.name = "sorttype";
        sortTypeColumn.value = "4";
        final TableColumn sortPathColumn = new TableColumn();
        columnList.columns.add(sortPathColumn);
        sortPathColumn.name = "sortpath";
        sortPathColumn.value = "2";
        final TableColumn areaColumn = new TableColumn();
        columnList.columns.add(areaColumn);
        areaColumn.name = "area";
        areaColumn.value = "";
        final TableColumn clientFlagColumn = new TableColumn();
        columnList.columns.add(clientFlagColumn);
        clientFlagColumn.name = "clienflag";
        clientFlagColumn.value = "0";
        // The serialized tree becomes the request body, so the URL carries only the serviceid.
        return this.requestQueue.add(new SearchRequest(searchUrl, JsonParser.serialize(data), listener, errorListener));
	}

	@Override
	public final Request<?> requestPrizeBase(final String userId, final long prizeId,
			final Listener<PrizeBase> listener,
			final ErrorListener  errorListener) {
        // The prize id goes to the request constructor and is never placed in the JSON body.
        PrizeBaseRequest  request = new PrizeBaseRequest(listener, errorListener, drawLotteryUrl.toString(), prizeId);
        JSONObject json = new JSONObject();
        Request result;
        try {
            json.put("user_id", userId);
            // Device ids are read through DeviceInfo2 from the application instance, the same way
            // getHeaders reads them.
            json.put("imei", DeviceInfo2.getDeviceId(UnicomApp.getInstance()));
            json.put("imsi", DeviceInfo2.getSubscriberId(UnicomApp.getInstance()));
            json.put("phone_model", new StringBuilder(String.valueOf(Build.BRAND)).append("|").append(Build.MODEL).toString());
            // Unlike the three lottery methods below, the JSON text is encrypted directly, with no
            // URL-encoding step first.
            request.addParam("jsondata", encryptParam(json.toString()));
            result = this.requestQueue.add(request);
        }
        catch(JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
	}

	@Override
	public final Request<?> requestDrawLottery(final String userId, final long prizeId, final String token,
			final AddressInfo address,
			final Listener<PrizeInfo> listener,
			final ErrorListener errorListener) {
        // Sends the win id and token together with the device ids and a nested receiving address;
        // the catch covers Exception because URLEncoder.encode declares a checked exception.
        PrizeInfoRequest request = new PrizeInfoRequest(listener, errorListener, receiveLotteryUrl.toString());
        JSONObject json = new JSONObject();
        Request result;
        try {
            json.put("user_id", userId);
            json.put("win_id", prizeId);
            json.put("token", token);
            json.put("imei", DeviceInfo2.getDeviceId(UnicomApp.getInstance()));
            json.put("imsi", DeviceInfo2.getSubscriberId(UnicomApp.getInstance()));
            json.put("phone_model", new StringBuilder(String.valueOf(Build.BRAND)).append("|").append(Build.MODEL).toString());
            JSONObject receiveAddress = new JSONObject();
            // A null address throws here, lands in the catch below and returns null without
            // queuing anything.
            receiveAddress.put("fullName", address.fullName);
            receiveAddress.put("mobile", address.mobile);
            receiveAddress.put("postCode", address.postCode);
            receiveAddress.put("address", address.address);
            // The key is spelled "receivAddress" exactly as the server receives it.
            json.put("receivAddress", receiveAddress);
            // Order matters: the JSON is URL-encoded as UTF-8 first and the encoded text is then
            // encrypted, so the receiver must decrypt before it URL-decodes.
            request.addParam("jsondata", encryptParam(URLEncoder.encode(json.toString(), "UTF-8")));
            result = this.requestQueue.add(request);
        }
        catch(Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
	}

	@Override
	public final Request<?> requestReceiveLottery(final String userId, final long prizeId, final String token,
			final Listener<PrizeInfo> listener,
			final ErrorListener errorListener) {
        // Same body and pipeline as requestDrawLottery but without the address object; it posts to
        // the same receiveLotteryUrl with the same request type.
        PrizeInfoRequest request = new PrizeInfoRequest(listener, errorListener, receiveLotteryUrl.toString());
        JSONObject json = new JSONObject();
        Request result;
        try {
            json.put("user_id", userId);
            json.put("win_id", prizeId);
            json.put("token", token);
            json.put("imei", DeviceInfo2.getDeviceId(UnicomApp.getInstance()));
            json.put("imsi", DeviceInfo2.getSubscriberId(UnicomApp.getInstance()));
            json.put("phone_model", new StringBuilder(String.valueOf(Build.BRAND)).append("|").append(Build.MODEL).toString());
            // URL-encode then encrypt, in the same order as the other lottery calls.
            request.addParam("jsondata", encryptParam(URLEncoder.encode(json.toString(), "UTF-8")));
            result = this.requestQueue.add(request);
        }
        catch(Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
	}

	@Override
	public final Request<?> requestLotteryPrize(final String userId, final long prizeId, final String token,
			final String mobile,
			final Listener<PrizeInfo> listener,
			final ErrorListener  errorListener) {
        // Same as requestReceiveLottery plus a "mobile" field; the same URL and request type are
        // used.
        PrizeInfoRequest request = new PrizeInfoRequest(listener, errorListener, receiveLotteryUrl.toString());
        JSONObject json = new JSONObject();
        Request result;
        try {
            json.put("user_id", userId);
            json.put("win_id", prizeId);
            json.put("token", token);
            json.put("mobile", mobile);
            json.put("imei", DeviceInfo2.getDeviceId(UnicomApp.getInstance()));
            json.put("imsi", DeviceInfo2.getSubscriberId(UnicomApp.getInstance()));
            json.put("phone_model", new StringBuilder(String.valueOf(Build.BRAND)).append("|").append(Build.MODEL).toString());
            request.addParam("jsondata", encryptParam(URLEncoder.encode(json.toString(), "UTF-8")));
            result = this.requestQueue.add(request);
        }
        catch(Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
	}

	@Override
	public final Request<?> requestSearchSuggestions(final String data,
			final Listener<List<Pair<String, Integer>>> listener,
			final ErrorListener errorListener) {
		// Wraps the caller's string under a single "data" key.
		final UpdateVersionListRequest request = new UpdateVersionListRequest(listener, errorListener);
        try {
            JSONObject json;
            (json = new JSONObject()).put("data", data);
            request.addParam("jsondata", json.toString());
        } catch (JSONException e) {
        }
        // A JSONException is silently ignored, so the request is still queued, possibly without
        // its jsondata parameter.
        return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestUploadAvatar(final String mobile, final String nickname,
			final String qq, final String content,
			final Listener<String> listener,
			final ErrorListener errorListener) {
        // Posts a contact form to feedbackUrl: contact details and content from the caller, and
        // session, package, version, device and screen data collected here.
        ApiRequest2<String> request = new ResultStringRequest(listener, errorListener, feedbackUrl.toString());
        JSONObject json = new JSONObject();
        Request result;
        try {
            json.put("qq", qq);
            json.put("handphone", mobile);
            json.put("user_name", nickname);
            json.put("user_id", AppPrefs.userId.get());
            // The session id comes from the same preference that getHeaders sends as "sessionid".
            json.put("session_id", AppPrefs.zteSession.get());
            json.put("package_name", UnicomApp.getInstance().getPackageName());
            json.put("version_code", DeviceInfo2.getAppVersion(UnicomApp.getInstance()));
            json.put("brand", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            Pair<Integer, Integer> screenSize = DeviceInfo2.getScreenSize(UnicomApp.getInstance());
            // The screen is written as "first*second" from the pair, e.g. a pair of 1080 and 1920
            // gives "1080*1920".
            json.put("screen", new StringBuilder().append(screenSize.first).append("*").append(screenSize.second));
            json.put("content", content);
            request.addParam("jsondata", json.toString());
            result = this.requestQueue.add(request);
        }
        catch(JSONException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
	}

	@Override
	public final String getServerHost() {
		// Returns baseUrl with the defaultAvatarsUrl path and no query; nothing is requested here.
		return Uri.withAppendedPath(baseUrl, defaultAvatarsUrl.toString()).buildUpon().toString();
	}

	/**
	 * Builds a paged list URL whose endpoint depends on listType from 0 to 5; the page size is
	 * always 20. For listType 1 and pageNum 3 the result is baseUrl plus the hotListUrl path with
	 * jsondata={"page_num":3,"page_size":20}.
	 */
	@Override
	public final String buildPageUrl(final int listType, final int pageNum) {
		
		final JSONObject json = new JSONObject();
        // A failed put is ignored silently, and the URL is still built from whatever the JSON
        // holds.
        try {
            json.put("page_num", pageNum);
            json.put("page_size", 20);
        } catch (JSONException e) {
        }
        // the list type picks the endpoint; type 2 also filters by event type
        String path = null;
        switch (listType) {
        case 0:
        	path = newListUrl.toString();
        	break;
        case 1:
        	path = hotListUrl.toString();
        	break;
        case 2:
        	path = topEventsUrl.toString();
            // Only type 2 filters by event type, using the same four values 0 to 3 that
            // buildNameUrl sends.
            try {
                final JSONArray eventTypes = new JSONArray();
                eventTypes.put(0);
                eventTypes.put(1);
                eventTypes.put(2);
                eventTypes.put(3);
                json.put("event_type", eventTypes);
                break;
            }
            catch (JSONException e) {
                break;
            }
        case 3:
        	path = topGamesUrl.toString();
        	break;
        case 4:
        	path = topCommentsUrl.toString();
        	break;
        case 5:
        	path = winnerListUrl.toString();
        	break;
        default:
        	break;
        }
        return Uri.withAppendedPath(baseUrl, path).buildUpon().appendQueryParameter("jsondata", json.toString()).toString();
	}

	@Override
	public final String buildListUrl(final long productId, final int pageNum) {
		// Uses the fallbackUrl style with serviceid=listcomment and a fixed count of 20; productId
		// 7 and pageNum 2 give serviceid=listcomment&productid=7&pagenum=2&count=20.
		return fallbackUrl.buildUpon().appendQueryParameter("serviceid", "listcomment").appendQueryParameter("productid", String.valueOf(productId)).appendQueryParameter("pagenum", String.valueOf(pageNum)).appendQueryParameter("count", String.valueOf(20)).build().toString();
	}

	@Override
	public final String buildUrlWithId(final long categoryId, final int pageNum,
			final String source) {
        // Builds a paged category URL on showCategoryUrl; the source string is passed through as
        // given.
        JSONObject json = new JSONObject();
        try {
            json.put("category_id", categoryId);
            json.put("page_num", pageNum);
            json.put("page_size", 20);
            json.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String path = showCategoryUrl.toString();
        return Uri.withAppendedPath(baseUrl, path).buildUpon().appendQueryParameter("jsondata", json.toString()).toString();
	}

	@Override
	public final String buildNameUrl(final String userId, int pageNum) {
		// Lists one user's events on addUserEventUrl, the same path requestFeedback posts events
		// to, filtered to event types 0 to 3 with 20 per page.
		final JSONObject json = new JSONObject();
        try {
        	json.put("page_num", pageNum);
        	json.put("page_size", 20);
        	json.put("user_id", userId);
        	final JSONArray eventTypes = new JSONArray();
        	eventTypes.put(0);
        	eventTypes.put(1);
        	eventTypes.put(2);
        	eventTypes.put(3);
        	json.put("event_type", eventTypes);
        } catch (JSONException e) {
        }
        final String path = addUserEventUrl.toString();
        return Uri.withAppendedPath(baseUrl, path).buildUpon().appendQueryParameter("jsondata", json.toString()).toString();
	}

	@Override
	public final String buildParamUrl(final String userId, final String mood) {
		// Builds the modifyMoodUrl GET URL; the phone model here uses Build.BRAND, while
		// buildSignedUrl and buildRecordUrl use Build.MANUFACTURER.
		final JSONObject json = new JSONObject();
        try {
            json.put("user_id", userId);
            json.put("mood", mood);
            json.put("phone_model", new StringBuilder(String.valueOf(Build.BRAND)).append("|").append(Build.MODEL).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.withAppendedPath(baseUrl, modifyMoodUrl.toString()).buildUpon().appendQueryParameter("jsondata", json.toString()).toString();
	}

	@Override
	public final String buildSignedUrl(final String userId, final String nick, final String sex, final String avatarUrl, final String mood, final String phone) {
		// All profile fields travel in one jsondata query value, so the whole profile is in the
		// URL; any exception is swallowed and the URL is built from what was added.
		JSONObject json = new JSONObject();
        try {
            json.put("user_id", userId);
            json.put("nick", nick);
            json.put("sex", sex);
            json.put("profile_picture_url", avatarUrl);
            json.put("mood", mood);
            json.put("phone", phone);
            json.put("phone_model", new StringBuilder(String.valueOf(Build.MANUFACTURER)).append("|").append(Build.MODEL).toString());
        } catch (Exception e) {
        }
        final String path = modifyAccountUrl.toString();
        return Uri.withAppendedPath(baseUrl, path).buildUpon().appendQueryParameter("jsondata", json.toString()).toString();
	}

	@Override
	public final Map<String, String> getHeaders() {
		HashMap<String, String> headers;
		String accessMode;
		(headers = new HashMap<String, String>()).put("user-agent", DeviceInfo2.getUserAgent());
		headers.put("storeua", DeviceInfo2.getUserAgent());
		UnicomApp.getInstance();
		headers.put("x-up-calling-line-id", DeviceInfo2.getPhoneNumber());
		UnicomApp.getInstance();
		headers.put("handphone", DeviceInfo2.getPhoneNumber());
		// TextUtils.isEmpty treats null and "" alike, so a missing preference falls back to the
		// fixed default.
		headers.put("handua",
				TextUtils.isEmpty(AppPrefs.handUa.get()) ? "9000000000"
						: AppPrefs.handUa.get());
		headers.put("settertype", "3");
		headers.put("version", String.valueOf(PackageUtils
				.getVersionCode(UnicomApp.getInstance().getPackageName())));
		headers.put("imei",
				DeviceInfo2.getDeviceId(UnicomApp.getInstance()));
		headers.put("imsi",
				DeviceInfo2.getSubscriberId(UnicomApp.getInstance()));
		// As with handua, an empty or null preference falls back to the literal default string.
		headers.put(
				"preassemble",
				(TextUtils
						.isEmpty(AppPrefs.uaInfo.get()) ? "Android-v16>Common>V2.0.0>20120328>NA>NA>NA>beiyong>NA>NA"
						: AppPrefs.uaInfo.get()));
		headers.put("companylogo", AppPrefs.channelId.get());
		headers.put("sessionid", AppPrefs.zteSession.get());
		headers.put("appfrom", "openfeint");
		headers.put("newclient", "1");
		// "connectivity" is the value of Context.CONNECTIVITY_SERVICE; getActiveNetworkInfo
		// returns null when no network is active.
		NetworkInfo activeNetwork = ((ConnectivityManager) UnicomApp.getInstance()
				.getSystemService("connectivity")).getActiveNetworkInfo();
		if (activeNetwork != null) {
			// Type 0 is ConnectivityManager.TYPE_MOBILE. On mobile an APN extra of "3gwap" gives
			// "31" and "3gnet" gives "32", compared case-insensitively; Wi-Fi (type 1), any other
			// type, a missing extra or no active network all give "3".
			switch (activeNetwork.getType()) {
			case 0:
				String extraInfo = activeNetwork.getExtraInfo();
				if (extraInfo != null) {
					if (extraInfo.toLowerCase().equals("3gwap"))
						accessMode = "31";
					else if (extraInfo.toLowerCase().equals("3gnet"))
						accessMode = "32";
					else
						accessMode = "3";
				} else {
					accessMode = "3";
				}
				break;
			case 1:
			default:
				accessMode = "3";
				break;
			}
		} else {
			accessMode = "3";
		}
		headers.put("phoneAccessMode", accessMode);
		headers.put("usertype", "3");
		headers.put("clientchannelflag", "8");
		return headers;
	}

	@Override
	public final Request<?> requestInfoDetail(
			final long infoId,
			final Listener<Infomation$InfoDetail> listener,
			final ErrorListener errorListener) {
		// The whole query travels in the URL built by buildInfoDetailUrl, so the request itself
		// adds no parameters.
		final InfoDetailRequest request = new InfoDetailRequest(listener, errorListener,
				buildInfoDetailUrl(infoId));
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestCategoryTree(final Listener<ArrayList<AdGroup>> listener,
			final ErrorListener errorListener) {
		// Same body as requestCategories but on newListUrl; the method returns null only when the
		// JSON put throws.
		final ApiRequest2<ArrayList<AdGroup>> request = new AdListParser(listener, errorListener, newListUrl.toString());
        final JSONObject json = new JSONObject();
        try {
            json.put("page_num", 0);
            request.addParam("jsondata", json.toString());
            return this.requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
	}

	@Override
	public final Request<?> requestComments(
			final String url,
			final Listener<List<GameComment>> listener,
			final ErrorListener errorListener) {
		// Queues the given URL unchanged; nothing here builds or checks it.
		return this.requestQueue.add(new GameCommentsRequest(url, listener,
				errorListener));
	}

	@Override
	public final String getClientId() {
		// Returns the same search-service URL that requestAppList posts to.
		return fallbackUrl.buildUpon()
				.appendQueryParameter("serviceid", "search").build().toString();
	}

	@Override
	public final String buildSubjectUrl(final int pageNum, final int infoType) {
		// Builds a paged info-list URL on infoListUrl, filtered by infoType with 20 per page.
		final JSONObject json = new JSONObject();
		try {
			json.put("info_type", infoType);
			json.put("page_num", pageNum);
			json.put("page_size", 20);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Uri
				.withAppendedPath(baseUrl, infoListUrl.toString())
				.buildUpon().appendQueryParameter("jsondata", json.toString())
				.toString();
	}

	@Override
	public final String buildEventUrl(final long subjectId, final int pageNum) {
		// Builds a paged URL on showSubjectUrl for one subject, 20 per page.
		JSONObject json = new JSONObject();
        try {
            json.put("subject_id", subjectId);
            json.put("page_num", pageNum);
            json.put("page_size", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String path = showSubjectUrl.toString();
        return Uri.withAppendedPath(baseUrl, path).buildUpon().appendQueryParameter("jsondata", json.toString()).toString();
	}

	@Override
	public final String buildFavoriteUrl(final String userId, final int pageNum) {
		// Note the key here is "userId" in camelCase, unlike "user_id" everywhere else in this
		// class.
		JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("page_num", pageNum);
            json.put("page_size", 20);
        } catch (JSONException e) {
        }
        return Uri.withAppendedPath(baseUrl, accountInfoUrl.toString()).buildUpon().appendQueryParameter("jsondata", json.toString()).toString();
	}

	@Override
	public final String buildRecordUrl(final String userId, final String avatarUrl) {
		// Builds the saveAvatarUrl GET URL carrying the user id and the new picture URL;
		// exceptions are swallowed silently.
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", userId);
			json.put("profile_picture_url", avatarUrl);
			json.put("phone_model", (new StringBuilder(String.valueOf(Build.MANUFACTURER))).append("|").append(Build.MODEL).toString());
		} catch (Exception e) {
		}
		String path = saveAvatarUrl.toString();
		return Uri.withAppendedPath(baseUrl, path).buildUpon().appendQueryParameter("jsondata", json.toString()).toString();
	}

	@Override
	public final Request<?> requestSubjects(final Listener<ArrayList<AdGroup>> listener,
			final ErrorListener errorListener) {
        // First page (page_num 0) of hotListUrl, with the same body and null-on-failure handling
        // as requestCategories.
        ApiRequest2<ArrayList<AdGroup>> request = new AdListParser(listener, errorListener, hotListUrl.toString());
        JSONObject json = new JSONObject();
        Request result;
        try {
            json.put("page_num", 0);
            request.addParam("jsondata", json.toString());
            result = this.requestQueue.add(request);
        }
        catch(JSONException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
	}

	@Override
	public final Request<?> requestHotGames(
			final String url,
			final Listener<List<AppInfo>> listener,
			final ErrorListener errorListener) {
		// Queues the caller's URL unchanged.
		return this.requestQueue.add(new AppListRequest(url, listener, errorListener));
	}

	@Override
	public final Request<?> requestVersionCode(
			final Listener<Integer> listener,
			final ErrorListener errorListener) {
        // Sends a device and user profile; the listener receives an Integer parsed by
        // UserInfoRequest.
        ApiRequest<Integer> request = new UserInfoRequest(listener, errorListener);
        try {
            JSONObject json = new JSONObject();
            // Reads the phone number from stored preferences, not from the device as getHeaders
            // does.
            UnicomApp.getInstance();
            json.put("phone", AppPrefs.unicomNumber.get());
            json.put("imsi", DeviceInfo2.getSubscriberId(UnicomApp.getInstance()));
            json.put("imei", DeviceInfo2.getDeviceId(UnicomApp.getInstance()));
            json.put("brand", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            Pair screenSize = DeviceInfo2.getScreenSize(UnicomApp.getInstance());
            json.put("screen", new StringBuilder().append(screenSize.first).append("*").append(screenSize.second));
            json.put("mobile_os", "Android");
            json.put("os_sdk_version", Build.VERSION.RELEASE);
            json.put("version_code", PackageUtils.getVersionCode(UnicomApp.getInstance().getPackageName()));
            // "wifi" is Context.WIFI_SERVICE; getMacAddress may return null, which is replaced by
            // an empty string below.
            String macAddress = ((WifiManager)UnicomApp.getInstance().getSystemService("wifi")).getConnectionInfo().getMacAddress();
            String mac = "";
            if(macAddress != null) {
                mac = macAddress;
            }

            json.put("mac", mac);
            json.put("user_id", AppPrefs.userId.get());
            json.put("channel_id", AppPrefs.channelId.get());
            request.addParam("jsondata", json.toString());
        }
        catch(JSONException ignored) {
        }

        return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestProductList(
			final String url,
			final Listener<ItemCollection> listener,
			final ErrorListener errorListener) {
		// Queues the caller's URL unchanged; the listener receives an ItemCollection built by
		// CategoryDetailRequest.
		final CategoryDetailRequest request = new CategoryDetailRequest(url,
				listener, errorListener);
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestConfig(
			final Listener<Catalog> listener,
			final ErrorListener errorListener) {
		// Fixed endpoint categoryListUrl with no parameters added here.
		final AdListRequest request = new AdListRequest(listener, errorListener, categoryListUrl.toString());
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestUserInfo(
			final String url,
			final Listener<ItemPage> listener,
			final ErrorListener errorListener) {
		// Queues the caller's URL unchanged.
		final AppListRequest2 request = new AppListRequest2(url, listener, errorListener);
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestPlayerWins(
			final Listener<ArrayList<DetailedItemBase>> listener,
			final ErrorListener errorListener) {
		// Fixed endpoint subjectListUrl; no parameters are added here.
		final CategoryListRequest request = new CategoryListRequest(listener, errorListener,
				subjectListUrl.toString());
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestInfoList(
			final String url,
			final Listener<Infomation$InfomationList> listener,
			final ErrorListener errorListener) {
		// Queues the caller's URL unchanged.
		final InfomationListRequest request = new InfomationListRequest(listener,
				errorListener, url);
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestRecommendations(
			final Listener<ArrayList<OperationResult>> listener,
			final ErrorListener errorListener) {
		// Fixed endpoint playerWinListUrl; no parameters are added here.
		final HotWordRequest request = new HotWordRequest(listener, errorListener,
				playerWinListUrl.toString());
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestTopEvents(String userId,
			Listener<Community$TopEventsResponse> listener,
			ErrorListener errorListener) {
        // Only the user id is passed; the URL and any parameters are built inside
        // TopEventsRequest, and the same holds for the top-games, top-comments and account-info
        // calls below.
        TopEventsRequest request = new TopEventsRequest(userId, listener, errorListener);
        return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestCoverInfo(
			final Listener<CoverInfo> listener,
			final ErrorListener errorListener) {
        // GET on baseUrl plus the loadingAdUrl path with no query.
        CoverInfoRequest request = new CoverInfoRequest(listener, errorListener, Uri.withAppendedPath(baseUrl, loadingAdUrl.toString()).toString());
        return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestTopGames(String userId,
			Listener<Community$TopGamesResponse> listener,
			ErrorListener errorListener) {
        // Like requestTopEvents, it passes only the user id to the request.
        TopGamesRequest request = new TopGamesRequest(userId, listener, errorListener);
        return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestTopComments(
			final String userId,
			final Listener<Community$TopCommentsResponse> listener,
			final ErrorListener errorListener) {
		return this.requestQueue.add(new TopCommentsRequest(userId,
				listener, errorListener));
	}

	@Override
	public final Request<?> requestAccountInfo(
			final String userId,
			final Listener<UserCenter$AccountInfoResponse> listener,
			final ErrorListener errorListener) {
		// Passes the user id to AccountInfoRequest; no URL is built here.
		final AccountInfoRequest request = new AccountInfoRequest(userId, listener,
				errorListener);
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestModifyDetail(
			final String url,
			final Listener<UserCenter$ModifyDetailResponse> listener,
			final ErrorListener errorListener) {
		// Queues the caller's URL unchanged; the URL itself must carry the jsondata payload.
		final ModifyDetailRequest request = new ModifyDetailRequest(url, listener,
				errorListener);
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestModifyMood(
			final String url,
			final Listener<UserCenter$ModifyMoodResponse> listener,
			final ErrorListener errorListener) {
		// Queues the caller's URL unchanged; the URL itself must carry the jsondata payload.
		final ModifyMoodRequest request = new ModifyMoodRequest(url, listener, errorListener);
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestWinnerList(final String url,
			final Listener<List<RecordItem>> listener,
			final ErrorListener errorListener) {
		// Queues the caller's URL unchanged.
		final WinnerListRequest request = new WinnerListRequest(url, listener, errorListener);
		return this.requestQueue.add(request);
	}

	@Override
	public final Request<?> requestMyPrizeRecords(
			final String url,
			final Listener<List<PrizeRecord>> listener,
			final ErrorListener errorListener) {
		// Queues the caller's URL unchanged.
		final PrizeRecordListRequest request = new PrizeRecordListRequest(url,
				listener, errorListener);
		return this.requestQueue.add(request);
	}

}
