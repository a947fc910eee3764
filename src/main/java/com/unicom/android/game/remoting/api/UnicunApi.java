/*
 * Declares the client's server API as endpoint URIs plus request-factory methods. The constants
 * fall into three groups: absolute URIs read from UserSessionHolder entries when the interface
 * initializes, absolute URIs with fixed hosts, and bare relative paths such as "newGameList.do"
 * with no scheme or host. Each request method returns a Volley Request<?> and reports its typed
 * result through a Listener, with failures going to an ErrorListener where one is taken. The
 * URL-building methods and RequestListType turn a list kind, an id and a page index into a URL
 * string.
 */
package com.unicom.android.game.remoting.api;

import android.net.Uri;
import android.util.Pair;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.packagemanager.GamePackageInfo;
import com.unicom.android.game.protos.Browse;
import com.unicom.android.game.remoting.api.model.PrizeInfo;
import com.unicom.android.game.remoting.api.model.TrafficInfo;
import com.unicom.android.game.remoting.api.model.TrafficReadMe;

import java.util.List;
import java.util.Map;

import unnamed.AddressInfo;
import unnamed.AppDetail;
import unnamed.AppInfo;
import unnamed.Banner;
import unnamed.BattleHallItem;
import unnamed.CategoryInfo;
import unnamed.CommentInfo;
import unnamed.ConsumePointsRecord;
import unnamed.GameInfo;
import unnamed.GiftItem;
import unnamed.GiftRecord;
import unnamed.LotteryRequest;
import unnamed.LotteryState;
import unnamed.ListingSection;
import unnamed.ModuleInfo;
import unnamed.OrderInfo;
import unnamed.PointsRecord;
import unnamed.SaveInfo;
import unnamed.ServerInfo;
import unnamed.UserEvent;
import unnamed.UserSessionHolder;
import unnamed.VipOrder;
import unnamed.VipOrderHeadInfo;
import unnamed.ZoneItem;

public interface UnicunApi {
	/**
	 * Interface fields are static and final, so these three Uri values are built once, at
	 * interface initialization, from whatever UserSessionHolder's getUrl returns then; a later
	 * change to those URLs is not reflected here.
	 */
	public static final Uri GHOME_URI = Uri.parse(UserSessionHolder.GHOME.getUrl());
	public static final Uri CDOWN_URI = Uri.parse(UserSessionHolder.CDOWN.getUrl());
	public static final Uri AUXILIARY_URI = Uri
			.parse(UserSessionHolder.AUXILIARY.getUrl());

	/**
	 * Unlike the relative paths below, this and APK_HEAD_URI end in "?", so a query string
	 * concatenated onto their string form continues the URL directly.
	 */
	public static final Uri SERVICE_METHOD_URI = Uri
			.parse("http://client.store.example:6106/appstore_agent/store/servicedata.do?");

	public static final Uri APK_HEAD_URI = Uri
			.parse("http://203.0.113.10:8180/server/store/servicedata.do?");

	/**
	 * An absolute address with its own host and port, independent of the UserSessionHolder entries
	 * above.
	 */
	public static final Uri TOP_SCORE_URI = Uri
			.parse("http://inf.game.example:9565/topscore/top_score.jsp");

	/**
	 * Unlike its neighbours this is a String, not a Uri; it is read from UserSessionHolder at
	 * interface initialization like the three URIs above.
	 */
	public static final String TOP_DETAIL_URL = UserSessionHolder.TOP_DETAIL
			.getUrl();

	/**
	 * 首页最新
	 */
	public static final Uri NEW_GAME_LIST = Uri.parse("newGameList.do");
	/**
	 * 首页最热
	 */
	public static final Uri WEEK_HOT_LIST = Uri.parse("weekHotList.do");
	/**
	 * 更新接口
	 */
	public static final Uri UPDATE_SERVICE = Uri.parse("isUpdate.do?");
	/**
	 * 流量精选
	 */
	public static final Uri TRAFFIC_LIST = Uri.parse("trafficGameList.do");

	/**
	 * 网游
	 */
	public static final Uri NETGAME_LIST = Uri.parse("netGameInfoList.do");

	/**
	 * 意见反馈
	 */
	public static final Uri FEEDBACK_SERVICE = Uri.parse("feedback.do?");

	/**
	 * 热词搜索
	 */
	public static final Uri SEARCH_HOT_WORDS_SERVICE = Uri
			.parse("hotWordsList.do");

	/**
	 * Most constants from here on are single path segments ending in ".do"; Uri.parse leaves them
	 * relative, with no scheme or authority, so they cannot be fetched until joined to a base
	 * address.
	 */
	public static final Uri ADD_USER_EVENT_LOG = Uri.parse("addUserEvent.do");

	/**
	 * 这里表示服务器上的用户信息修改接口
	 */
	public static final Uri EDIT_ACCOUNT_INFO_SERVICE = Uri
			.parse("modifyAccount.do");
	/**
	 * 上传用户头像接口
	 */
	public static final Uri UPDATE_IMAGE_SERVICE = Uri.parse("uploadAvatar.do");
	/**
	 * 修改用户说明
	 */
	public static final Uri EDIT_USER_TEXT_INFO = Uri.parse("modifyMood.do");
	/**
	 * 修改标准头像
	 */
	public static final Uri UPDATE_DEFAULT_IMAGE_SERVICE = Uri
			.parse("saveAvatar.do");

	public static final Uri GET_DEFAULT_AVATAR = Uri
			.parse("defaultAvatars.do");

	/**
	 * 抽奖获奖列表
	 */
	public static final Uri WINNER_LIST = Uri.parse("winnerList.do");

	/**
	 * 我的获奖列表
	 */
	public static final Uri MY_WINNER_LIST = Uri.parse("myWinnerList.do");

	public static final Uri MY_RECEIV_ADDRESS = Uri.parse("myReceivAddress.do");

	public static final Uri DRAW_LOTTERY_URI = Uri.parse("drawLottery.do");
	public static final Uri RECEIVE_LOTTERY_URI = Uri
			.parse("receiveLottery.do");

	public static final Uri GUIDE_APP_LIST = Uri.parse("getGuideAppList.do");

	public static final Uri GUIDE_CATEGORY_LIST = Uri
			.parse("getGuideCategoryList.do");

	public static final Uri SYNC_USER = Uri.parse("syncUser.do");

	public static final Uri HISTORY_PUBLISH = Uri.parse("historyPublish.do");
	
	public static final Uri GIFT_LIST = Uri.parse("giftList.do");
	
	public static final Uri MY_GIFTS = Uri.parse("myGifts.do");
	
	public static final Uri SHOW_GIFT = Uri.parse("showGift.do");
	
	public static final Uri RECEIVE_GIFT = Uri.parse("receiveGift.do");
	
	public static final Uri HALL_HEAD = Uri.parse("hallList.do");

	/**
	 * banner请求
	 */
	public static final Uri VERTICAL_BANNER = Uri
			.parse("rollingBannerList.do");

	public static final Uri SERVER_LIST = Uri.parse("netGameServerList.do");

	public static final Uri ZONE_LIST = Uri.parse("zoneList.do");

	public static final Uri HORI_BANNER = Uri.parse("footerBannerList.do");
	/**
	 * 为您推荐
	 */
	public static final Uri REC_LIST = Uri.parse("recommendList.do");
	/**
	 * 应用专题
	 */
	public static final Uri DEBUT_LIST = Uri.parse("debutList.do");
	/**
	 * 游戏大全
	 */
	public static final Uri CATEGORY_LIST = Uri.parse("categoryList.do");
	/**
	 * 专题列表
	 */
	public static final Uri SUBJECT_LIST = Uri.parse("subjectList.do");
	/**
	 * 评论列表
	 */
	public static final Uri COMMENT_TAG = Uri.parse("commentList.do");
	/**
	 * 专题列表详情
	 */
	public static final Uri SUBJECT_DETAILS = Uri.parse("subjectDetail.do");
	/**
	 * 游戏大全中的某类单个类别
	 */
	public static final Uri CATEGORY_LIST_DETAILS = Uri
			.parse("categoryGameList.do");
	/**
	 * 分享接口
	 */
	public static final Uri TASK_SHARE = Uri.parse("loginTask.do");
	/**
	 * 免流量推荐
	 */
	public static final Uri TASK_TRY = Uri.parse("tryTask.do");
	/**
	 * 任务列表
	 */
	public static final Uri LOGIN_LIST = Uri.parse("loginList.do");
	/**
	 * 免流量任务列表
	 */
	public static final Uri TASK_LIST = Uri.parse("taskList.do");
	/**
	 * 活动列表
	 */
	public static final Uri ACTIVITY_INFO_LIST = Uri
			.parse("activityInfoList.do");
	/**
	 * 游戏列表
	 */
	public static final Uri GAME_INFO_LIST = Uri
			.parse("gameInfoList.do");
	/**
	 * 常见问题
	 */
	public static final Uri FAQ_INFO_LIST = Uri.parse("faqInfoList.do");
	/**
	 * 个人活动列表
	 */
	public static final Uri PERSONAL_ACTIVITY_LIST = Uri
			.parse("personalActivityList.do");
	/**
	 * 游戏信息
	 */
	public static final Uri GAME_DETAILS = Uri.parse("gameInfos.do");
	/**
	 * 好文评论列表
	 */
	public static final Uri PUBLISH_IMPRESS_LIST = Uri
			.parse("gameImpressList.do");

	/**
	 * 为我的文章和评论投票
	 */
	public static final Uri PUBLISH_DIANZAN = Uri
			.parse("voteGameImpress.do");

	public static final Uri SAVE_FEEDBACK = Uri.parse("saveComment.do");
	/**
	 * 资讯详情
	 */
	public static final Uri INFO_DETAIL = Uri.parse("infoDetail.do");
	/**
	 * 应用更新列表
	 */
	public static final Uri RECOMMEND_UPDATELIST = Uri
			.parse("recommendUpdateList.do");

	/**
	 * Parses the same path as GAME_DETAILS, so both constants address one endpoint and only the
	 * request parameters can tell the two uses apart.
	 */
	public static final Uri SAVE_CLOUD_FEEDBACK = Uri.parse("gameInfos.do");

	public static final Uri UPDATE_CLOUD_PLAY = Uri.parse("initialize.do");
	
	/** 会员中心 */
	
	/**
	 * 会员信息查询
	 */ 
	public static final Uri QUERY_VIP_INFO = Uri.parse("vipInfo.do");
	/**
	 * 会员营销
	 */
	public static final Uri QUERY_VIP_BIZ = Uri.parse("vipBiz.do");
	/**
	 * 会员特权
	 */
	public static final Uri QUERY_VIP_PRIVILEGE = Uri.parse("vipPrivilege.do");
	/**
	 * 查询会员特权的游戏信息
	 */
	public static final Uri QUERY_PRIVILEGE_GAME = Uri.parse("getAllGameByPrivilege.do");

	public static final Uri QUERY_TITLE_BANNER = Uri.parse("navBanner.do");

	/**
	 * Cocosplay游戏列表
	 */
	public static final Uri QUERY_COCOSPLAY_GAME = Uri
			.parse("cocosplayGameList.do");
	/**
	 * 会员积分接口
	 */
	public static final Uri QUERY_MEMBER_SCORE = Uri.parse("loginCredit.do");

	/**
	 * These three are multi-segment relative paths without a ".do" suffix; Uri.parse keeps every
	 * segment, so the path segments of QUERY_MEMBER_POINTS are the four entries from "pnt-api" to
	 * "query_pnt_cons_rec".
	 */
	public static final Uri QUERY_MEMBER_POINTS = Uri.parse("pnt-api/pnt_api/qry/query_pnt_cons_rec");
	public static final Uri QUERY_POINTS_RULE = Uri.parse("pnt-api/pnt_api/qry/query_point_detail");
	public static final Uri QUERY_ORDER_INFO = Uri.parse("ordersys/uac/user/get_user_order_biz");


	public static final Uri DESKTOP_RECOMMEND = Uri
			.parse("desktopRecommend.do");

	public static final Uri TRAFFIC_FREE_INFO = Uri
			.parse("trafficFreeInfo.do");

	public static final Uri GET_RECOMMEND_GAME_DETAIL = Uri
			.parse("gameDetail.do");

	public static final Uri GET_FLOW_TIP = Uri.parse("flowTip.do");

	public static final Uri GET_FLOW_SHARE = Uri.parse("flowActShare.do");

	/**
	 * Takes no arguments, so whatever map it returns cannot vary with the endpoint being called.
	 */
	Map<String, String> getRequestParams();

	/**
	 * Returns the base address as a String; the relative constants above have no host of their
	 * own, so an absolute URL for them needs a base such as this.
	 */
	String getBaseUrl();

	/**
	 * getFlowUrl, getFlowInfoUrl and getTrafficUrl each map an int id to a URL String, leaving the
	 * formatting of the id into the address to the implementation.
	 */
	String getFlowUrl(int flowId);

	String getFlowInfoUrl(int flowIdInfo);

	String getTrafficUrl(int trafficId);

	/**
	 * 获取网游服务器具体信息
	 */
	String getNetGameServerUrl(int netGameId);

	/**
	 * 获得下一页列表内容
	 */
	String getNextPageUrl(UnicunApi.RequestListType type, String listTypeId,
			int pageIndex);

	/**
	 * Every method from here returns a Volley Request<?>; the wildcard hides the response type, so
	 * callers read results only through the Listener, whose type parameter states what the parse
	 * yields, for example List<AppInfo> here.
	 */
	Request<?> requestAppList(
			Listener<List<AppInfo>> listener,
			ErrorListener errorListener);


	/**
	 * requestStatus and requestFlag both deliver a single Boolean, so their listeners receive
	 * nothing beyond true or false.
	 */
	Request<?> requestStatus(
			Listener<Boolean> listener,
			ErrorListener errorListener);

	Request<?> requestFlag(
			Listener<Boolean> listener,
			ErrorListener errorListener);

	/**
	 * 单个游戏或软件信息
	 */

	Request<?> requestAppDetail(String appsInfoURL,
                                         Listener<AppDetail> _callback);

	Request<?> requestServerList(String id,
			Listener<
			List<ServerInfo>> _callback, ErrorListener _error);

	/**
	 * Overloaded with requestModuleInfo(int, ...) further down; this form takes an explicit url
	 * and a String gameId, and Java chooses between the two by the first argument's type, so
	 * passing an int selects the other one.
	 */
	Request<?> requestModuleInfo(String url, String gameId, Listener<ModuleInfo> _callback,
                                         ErrorListener _error);
	Request<?> requestCategories(Listener<List<CategoryInfo>> _callback,
                                         ErrorListener _error);

	Request<?> requestMainListing(Listener<ListingSection> _callback,
                                        ErrorListener _error);


	Request<?> requestSideListing(Listener<ListingSection> _callback,
                                        ErrorListener _error);


	/**
	 * Unlike the others, this sendRequest takes no Listener or ErrorListener; any outcome has to
	 * reach the caller through the MainActivity argument.
	 */
	Request<?> sendRequest(MainActivity activity);

	/**
	 * Same shape as requestGameDetail below: a long game id and a Listener<GameInfo>.
	 */
	Request<?> requestGameInfo(long gameId, Listener<GameInfo> _callback,
                                        ErrorListener _error);


	Request<?> requestGiftList(String id, Listener<List<GiftItem>> _callback,
                                        ErrorListener _error);

	/**
	 * Takes the gift id as an int, while requestGiftList and submitGift take String ids, so
	 * callers holding one form must convert.
	 */
	Request<?> requestGiftRecord(int giftId,
                                         Listener<GiftRecord> _callback,
                                         ErrorListener _error);

	/**
	 * pageIndex selects one page of events for userId; the Listener gets a single UserEvent, not a
	 * list.
	 */
	Request<?> requestUserEvent(long userId, int pageIndex,Listener<UserEvent> _callback,
                                           ErrorListener _error);

	/**
	 * The result pairs a String[] with a list of BattleHallItem, so one callback delivers both
	 * together.
	 */
	Request<?> requestBattleHall(String id,
			Listener<Pair<String[],List<BattleHallItem>>> _callback,
            ErrorListener _error);
	
	Request<?> requestAddress(String id,
                                         Listener<AddressInfo> _call,
                                         ErrorListener _error);

	Request<?> requestListingById(String id,Listener<ListingSection> _callback,
                                                   ErrorListener _error);
	Request<?> requestListingByMobile(String mobile, Listener<ListingSection> _callback,
                                                 ErrorListener _error);
	
	/**
	 * requestCount and requestCountById both yield an Integer; this one also takes a page number
	 * alongside the category.
	 */
	Request<?> requestCount(String category, int page,Listener<Integer> _callback,
			ErrorListener _error);
	
	Request<?> requestTrafficList(Listener<List<TrafficInfo>> _callback,
            ErrorListener _error);
	
	Request<?> requestTrafficReadMe(Listener<TrafficReadMe> _callback,
                                         ErrorListener _error);
	
	Request<?> requestBrowseList(Listener<List<Browse>> _callback,
                                         ErrorListener _error);
	
	Request<?> requestListingByApk(String apkId,Listener<ListingSection> _callback,
                                         ErrorListener _error);
	
	Request<?> requestGameDetail(long gameId, Listener<GameInfo> _callback, ErrorListener _error);

	Request<?> requestSaveInfo(String loginName,Listener<SaveInfo> _callback,ErrorListener _error);
	
	/**
	 * Takes a full url rather than an id, so the caller chooses the endpoint; requestListingByUri
	 * near the end does the same.
	 */
	Request<?> requestListing(String url,
			Listener<ListingSection> listener, ErrorListener errorListener);

	Request<?> requestCountById(String categoryId,
			Listener<Integer> _callback,
			ErrorListener _error);

	Request<?> requestVipOrderHeadInfo(Listener<VipOrderHeadInfo> _callback,
			ErrorListener _error);

	Request<?> requestVipOrders(Listener<List<VipOrder>> _callback,
			ErrorListener _error);
	
	/**
	 * requestCard and requestTypeInfo hand the Listener a raw String, leaving any parsing of the
	 * response to the caller.
	 */
	Request<?> requestCard(String cardId,Listener<String> _callback,
			ErrorListener _error);
	
	Request<?> requestTypeInfo(String type,Listener<String> _callback,
			ErrorListener _error);

	Request<?> requestListingByKey(String key,Listener<ListingSection> _callback,
			ErrorListener _error);

	Request<?> requestListingByName(String name,Listener<ListingSection> _callback,
			ErrorListener _error);

	Request<?> requestFreeListing(String free,Listener<ListingSection> _callback,
			ErrorListener _error);

	Request<?> requestFreeSection(String free,Listener<ListingSection> _callback,
			ErrorListener _error);

	/**
	 * requestPoints and requestConsumePoints page by an int index and deliver one page of records
	 * per call.
	 */
	Request<?> requestPoints(int page,Listener<List<PointsRecord>> _callback,
			ErrorListener _error);

	Request<?> requestOrderInfo(String id,Listener<OrderInfo> _callback,
			ErrorListener _error);

	Request<?> requestConsumePoints(int page,Listener<List<ConsumePointsRecord>> _callback,
			ErrorListener _error);

	/**
	 * Overloaded with requestListings(int page, ...); a String argument is taken as an id and an
	 * int as a page, so the argument's static type decides which lookup runs.
	 */
	Request<?> requestListings(String id,Listener<List<ListingSection>> _callback,
			ErrorListener _error);

	/**
	 * Takes only an int id, without the url and String gameId of the overload declared earlier.
	 */
	Request<?> requestModuleInfo(int id,Listener<ModuleInfo> _callback,
			ErrorListener _error);

	Request<?> requestZoneItems(int id,Listener<List<ZoneItem>> _callback,
			ErrorListener _error);

	Request<?> requestListings(int page,Listener<List<ListingSection>> _callback,
			ErrorListener _error);

	Request<?> requestTotalCount(Listener<Integer> _callback,
			ErrorListener _error);

	/**
	 * packages is a list of GamePackageInfo, so one call covers many packages and returns a
	 * List<GameInfo>.
	 */
	Request<?> requestGameInfos(int type, List<GamePackageInfo> packages,
			Listener<List<GameInfo>> _callback, ErrorListener _error);

	Request<?> requestComments(String id,Listener<List<CommentInfo>> _callback, ErrorListener _error);
	
	/**
	 * Every argument is a String, including receiveTime, so callers must format the time
	 * themselves before passing it.
	 */
	Request<?> submitGift(String giftId, String phoneNumber,String receiveTime,String nameCode,Listener<String> _callback, ErrorListener _error);
	
	/**
	 * 领奖提交
	 * @param giftId 礼包id
	 * @param phoneNumber 手机号
	 * @param userName 姓名
	 * @param address 地址
	 */
	Request<?> submitPrizeInfo(String giftId, String phoneNumber, String userName,
			String address,Listener<Pair<Integer, String>> _callback,
			ErrorListener _error);
	
	
	/**
	 * 每日抽奖
	 * @param event 抽奖公用参数信息
	 * @param para 特殊参数
	 */
	Request<?> dailyLottery(String event,String para,String page,Listener<Pair<Integer, String>> _callback, ErrorListener _error);

	/**
	 * Takes a hallId and reports a LotteryState, separately from the draw and receive calls that
	 * follow.
	 */
	Request<?> requestLotteryState(String hallId, Listener<LotteryState> _callback, ErrorListener _error);

	/**
	 *
	 * @param eventId 抽奖公用参数信息
	 * @param para 特殊参数
	 */
	Request<?> drawLottery(String eventId, long cstId, String tId,LotteryRequest para,Listener<PrizeInfo> _callback, ErrorListener _error);

	/**
	 * 执行领奖
	 * @param id 获得的id
	 * @param cstId cstid
	 * @param lotteryItem 抽奖选择的
	 * @param _callback 回调
	 * @param _error 错误回调
	 */
	Request<?> receivePrize(String id, long cstId, String lotteryItem,
			String page, Listener<PrizeInfo> _callback,
			ErrorListener _error);

	Request<?> requestTopListing(Listener<ListingSection> _callback,
			ErrorListener _error);

	Request<?> requestBanner(int gameid,Listener<Banner> _callback, ErrorListener _error);

	/**
	 * Its second parameter is the ErrorListener, despite being named _callback1.
	 */
	Request<?> requestExtraListing(Listener<ListingSection> _callback, ErrorListener _callback1);

	/**
	 * Like requestListing, this takes the address as a String argument instead of using one of the
	 * constants above.
	 */
	Request<?> requestListingByUri(String weatherURI,Listener<ListingSection> _callback,ErrorListener _error);

	/**
	 * Names the list kinds getNextPageUrl can page through; a value is passed to that method
	 * together with a list id and a page index.
	 */
	enum RequestListType {
		REC, DEBUT, SUBJECT, COMMENT, SEARCH, SUBJECT_DETAILS, GPACKS, RANKING_HOT, RANKING_LATEST, CATEGORY_DETAILS, WINNER, TRAFFIC, NETGAME_SERVER,
		PLOY_NETGAME, PLOY_INFO,PLOY_GAME_INFO,PLOY_FAQ, PRIVILEGE_GAME,

		COCOSPLAY_GAME
	}

	/**
	 * Overload of sendRequest(MainActivity) that also takes the url to use; it likewise has no
	 * Listener.
	 */
	Request<?> sendRequest(String url, MainActivity activity);

	/**
	 * Takes both a url and a gameId and yields an Integer count.
	 */
	Request<?> requestGameCount(String url, String gameId,Listener<Integer> _callback,
			ErrorListener _error);

	/**
	 * Same parameter and result types as requestGiftList: a String id and a List<GiftItem>.
	 */
	Request<?> requestGiftItems(String id,Listener<List<GiftItem>> _callback,
			ErrorListener _error);
}
