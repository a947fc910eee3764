/*
 * Declares the app's server endpoints and the operations that build page URLs and create Volley
 * requests for them. The three base addresses are read from AppPrefs, and the endpoint constants
 * are relative paths of the kind ApiRequest2 appends to baseUrl. Each request method returns a
 * Volley Request whose Listener gets the parsed result and whose ErrorListener, where one is
 * taken, gets failures. The pagers in this package build their first page URL in the constructor
 * and every later one in nextPageKey with the build methods here, then pass themselves as both
 * listeners to a request method.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.unicom.game.remoting.protos.Community$TopCommentsResponse;
import com.unicom.game.remoting.protos.Community$TopEventsResponse;
import com.unicom.game.remoting.protos.Community$TopGamesResponse;
import com.unicom.game.remoting.protos.Infomation$InfoDetail;
import com.unicom.game.remoting.protos.Infomation$InfomationList;
import com.unicom.game.remoting.protos.UserCenter$AccountInfoResponse;
import com.unicom.game.remoting.protos.UserCenter$ModifyDetailResponse;
import com.unicom.game.remoting.protos.UserCenter$ModifyMoodResponse;
import android.net.Uri;
import android.util.Pair;

import com.unicom.android.game.remoting.api.model.CoverInfo;
import com.unicom.android.game.remoting.api.model.PrizeBase;
import com.unicom.android.game.remoting.api.model.PrizeInfo;
import com.unicom.android.game.remoting.api.model.PrizeRecord;
import com.unicom.game.remoting.protos.Community;
import com.unicom.game.remoting.protos.Infomation;
import com.unicom.game.remoting.protos.UserCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ApiClient {
	/**
	 * Interface fields are implicitly static final, so this reads the preference once, when the
	 * interface is first initialized; a preference changed afterwards is not seen here until the
	 * process starts again.
	 */
	Uri baseUrl = Uri.parse(AppPrefs.baseUrl.get());
	/**
	 * Read from its own preference in the same one-time way as baseUrl.
	 */
	Uri fallbackUrl = Uri.parse(AppPrefs.zteBaseUrl.get());
	/**
	 * Kept as a plain String, unlike the two base addresses, so it is not parsed into a Uri here.
	 */
	String serverHost = AppPrefs.logBaseUrl.get();

	/**
	 * Endpoint paths are relative. Some end in '?' and some don't, so code that appends a query
	 * string has to know which form the constant holds.
	 */
	Uri checkPackageUrl = Uri.parse("isPackage.do?");
	Uri newListUrl = Uri.parse("newList.do");
	Uri hotListUrl = Uri.parse("hotList.do");
	Uri loginUrl = Uri.parse("appLogin.do?");
	Uri c9LoginUrl = Uri.parse("appC9Login.do?");
	Uri updateCheckUrl = Uri.parse("isUpdate.do?");

	Uri recommendedListUrl = Uri.parse("recommendedList.do?");
	Uri netGameListUrl = Uri.parse("netGameList.do?");
	Uri chessListUrl = Uri.parse("chessList.do?");

	Uri feedbackUrl = Uri.parse("feedback.do?");

	Uri subjectListUrl = Uri.parse("subjectList.do");
	Uri showSubjectUrl = Uri.parse("showSubject.do");
	Uri categoryListUrl = Uri.parse("categoryList.do");
	Uri showCategoryUrl = Uri.parse("showCategory.do");
	Uri hotwordsUrl = Uri.parse("hotwordsList.do");
	Uri playerWinListUrl = Uri.parse("playerWinList.do");

	Uri infoListUrl = Uri.parse("getInfoList.do");
	Uri infoDetailUrl = Uri.parse("getInfoDetail.do");
	Uri addUserEventUrl = Uri.parse("addUserEvent.do");
	Uri commentsUrl = Uri.parse("comments.do");

	Uri topEventsUrl = Uri.parse("topEvents.do");
	Uri topGamesUrl = Uri.parse("topGames.do");
	Uri topCommentsUrl = Uri.parse("topComments.do");

	Uri accountInfoUrl = Uri.parse("accountInfo.do");
	Uri modifyAccountUrl = Uri.parse("modifyAccount.do");
	Uri uploadAvatarUrl = Uri.parse("uploadAvatar.do");
	Uri modifyMoodUrl = Uri.parse("modifyMood.do");
	Uri saveAvatarUrl = Uri.parse("saveAvatar.do");
	Uri defaultAvatarsUrl = Uri.parse("defaultAvatars.do");
	Uri winnerListUrl = Uri.parse("winnerList.do");
	Uri myWinnerListUrl = Uri.parse("myWinnerList.do");
	Uri myReceiveAddressUrl = Uri.parse("myReceivAddress.do");
	Uri drawLotteryUrl = Uri.parse("drawLottery.do");

	Uri receiveLotteryUrl = Uri.parse("receiveLottery.do");

	Uri loadingAdUrl = Uri.parse("getLoadingAd.do");
	
	/**
	 * Build methods return a URL as a String; the request methods that take a url parameter accept
	 * such strings.
	 */
	String buildEventUrl(long productId, int operation);

	/**
	 * PrizeRecordPager calls this with AppPrefs.userId and a page number that starts at 1 and
	 * grows by one per nextPageKey.
	 */
	String buildFavoriteUrl(String userId, int page);

	/**
	 * CommentListPager passes its subjectId as categoryId here, with pages 1, 2, 3 and so on; a
	 * refresh resets it to 1.
	 */
	String buildListUrl(long categoryId, int pagernum);

	String buildNameUrl(String name, int pagernum);

	String buildPageUrl(int pagenNum, int perpageNum);

	String buildParamUrl(String prameter, String chanel);

	String buildRecordUrl(String deviceId, String productSizes);

	String buildSignedUrl(String signfptor, String imei, String imsi,
						  String productSize, String platform, String model);

	/**
	 * InfoListPager passes the page number first and its fixed limit as the page size, e.g. (3,
	 * 20) asks for the third page of 20.
	 */
	String buildSubjectUrl(int pagenNum, int perpageNum);

	/**
	 * AppListPager passes its category id, the page number and its sortKey string as
	 * installedApps.
	 */
	String buildUrlWithId(long id, int page, String installedApps);

	String getClientId();

	String getServerHost();

	Map<String, String> getHeaders();

	/**
	 * The Listener and ErrorListener are the callbacks for the returned Request: a parsed result
	 * on success, a VolleyError on failure.
	 */
	Request<?> requestAccountInfo(String url, Listener<UserCenter$AccountInfoResponse> listener, ErrorListener errorListener);

	Request<?> requestAppDetail(long subjectId, Listener<AppInfo> listener, ErrorListener errorListener);

	Request<?> requestAppList(String url, int retry, Listener<List<AppInfo>> listener, ErrorListener errorListener);

	Request<?> requestAppVersion(long subjectId, String uri, int uriType, Listener<Pair<Integer, String>> listener, ErrorListener errorListener);

	Request<?> requestAppsByIds(int maxResultCount, List<PackageEntry> packages, Listener<List<AppInfo>> listener, ErrorListener errorListener);

	Request<?> requestCategories(Listener<ArrayList<AdGroup>> listener, ErrorListener errorListener);

	Request<?> requestCategoryList(int categoryId, Listener<ErrorReport> errorReportListener, ErrorListener errorListener);

	Request<?> requestCategoryTree(Listener<ArrayList<AdGroup>> listener, ErrorListener errorListener);

	/**
	 * CommentListPager's request; its parseResult casts the delivered value to List<GameComment>.
	 */
	Request<?> requestComments(String url, Listener<List<GameComment>> listener, ErrorListener errorListener);

	Request<?> requestConfig(Listener<Catalog> listener, ErrorListener errorListener);

	Request<?> requestCoverInfo(Listener<CoverInfo> listener, ErrorListener errorListener);

	Request<?> requestVersionCode(Listener<Integer> listener, ErrorListener errorListener);

	Request<?> requestDrawLottery(String url, long productId, String data, AddressInfo addressInfo, Listener<PrizeInfo> listener, ErrorListener errorListener);

	/**
	 * Takes no ErrorListener, as requestHotWords doesn't either, so a caller cannot observe
	 * failure through these parameters.
	 */
	Request<?> requestFeedback(int rate, String versionCode, String versionName, String imsi, Listener<ToastResult> listener);

	Request<?> requestHotGames(String url, Listener<List<AppInfo>> listener, ErrorListener errorListener);

	Request<?> requestHotWords(Listener<ArrayList<String>> listener);

	Request<?> requestInfoDetail(long subjectId, Listener<Infomation$InfoDetail> listener, ErrorListener errorListener);

	/**
	 * InfoListPager's request; its parseResult casts the delivered value to
	 * Infomation$InfomationList.
	 */
	Request<?> requestInfoList(String url, Listener<Infomation$InfomationList> listener, ErrorListener errorListener);

	Request<?> requestLotteryPrize(String installedApps, long productId, String mac, String unixTime, Listener<PrizeInfo> listener, ErrorListener errorListener);

	Request<?> requestModifyDetail(String url, Listener<UserCenter$ModifyDetailResponse> listener, ErrorListener errorListener);

	Request<?> requestModifyMood(String url, Listener<UserCenter$ModifyMoodResponse> listener, ErrorListener errorListener);

	/**
	 * PrizeRecordPager's request; its parseResult casts the delivered value to List<PrizeRecord>.
	 */
	Request<?> requestMyPrizeRecords(String url, Listener<List<PrizeRecord>> listener,
			ErrorListener errorListener);

	Request<?> requestOperationResult(long productId, int retry, Listener<OrderInfo> listener, ErrorListener errorListener);

	Request<?> requestPlayerWins(Listener<ArrayList<DetailedItemBase>> listener, ErrorListener errorListener);

	Request<?> requestPrizeBase(String mac, long imei, Listener<PrizeBase> listener, ErrorListener errorListener);

	/**
	 * AppListPager's request; its parseResult reads the items list of the delivered
	 * ItemCollection.
	 */
	Request<?> requestProductList(String url, Listener<ItemCollection> listener, ErrorListener errorListener);

	Request<?> requestReceiveLottery(String mac, long imei, String installedApps, Listener<PrizeInfo> listener, ErrorListener errorListener);

	Request<?> requestRecommendations(Listener<ArrayList<OperationResult>> listener, ErrorListener errorListener);

	Request<?> requestSearchSuggestions(String url, Listener<List<Pair<String, Integer>>> listener, ErrorListener errorListener);

	Request<?> requestSubjects(Listener<ArrayList<AdGroup>> listener, ErrorListener errorListener);

	Request<?> requestTopComments(String url, Listener<Community$TopCommentsResponse> listener, ErrorListener errorListener);

	Request<?> requestTopEvents(String url, Listener<Community$TopEventsResponse> listener, ErrorListener errorListener);

	/**
	 * TopGamesRequest in this package produces this response type by unzipping a gzip body and
	 * parsing it as protobuf.
	 */
	Request<?> requestTopGames(String url, Listener<Community$TopGamesResponse> listener, ErrorListener errorListener);

	Request<?> requestUploadAvatar(String imageb64, String _b64, String _md5, String md5, Listener<String> listener, ErrorListener errorListener);

	Request<?> requestUserInfo(String url, Listener<ItemPage> listener, ErrorListener errorListener);

	/**
	 * WinnerListRequest in this package produces this List<RecordItem> from a JSON reply.
	 */
	Request<?> requestWinnerList(String url, Listener<List<RecordItem>> listener,
			ErrorListener errorListener);

}
