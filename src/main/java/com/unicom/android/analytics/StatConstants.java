/*
 * Holds the string values the analytics code sends. These are event keys handed to
 * StatReporter.sendEvent, field names that the report methods put into each JSON event, and long
 * lists of page, source, type and code values. Every field is public, static and not final, so it
 * is shared mutable state that is read at run time on each use. Each StatReporter report method
 * pairs one event key from the first group with a fixed set of keys from the second. The remaining
 * groups hold literal text, and nothing in this class ties a value to a meaning.
 */
package com.unicom.android.analytics;

/**
 * No field here is final, so none is a compile-time constant: they cannot serve as switch case
 * labels, and an assignment from any class changes what every later report sends.
 */
public class StatConstants {
	// Event keys
	public static String LOGIN_EVENT = "uniLogin";
	/**
	 * Every event key in this group starts with "uni". reportInstall sends this one with the
	 * device JSON plus the package name under KEY_PACKAGE_NAME.
	 */
	public static String INSTALL_EVENT = "uniInstall";
	/**
	 * Both reportDownload overloads send this key. The event carries package, product id, game
	 * name, type, download type, path source, push id and position, plus the literal keys
	 * downloadUrl and progressOnCancel.
	 */
	public static String DOWNLOAD_EVENT = "uniDownload";
	/**
	 * reportDetail sends this with the product id, the game name and the last of its pathSource
	 * arguments.
	 */
	public static String DETAIL_EVENT = "uniDetail";
	/**
	 * reportPageShow sends this with the page name under the literal key "page", which has no
	 * constant here, plus the last path source.
	 */
	public static String PAGE_SHOW_EVENT = "uniPageShow";
	public static String SUBJECT_DETAIL_EVENT = "uniSubjectDetail";
	public static String ACTIVITY_DETAIL_EVENT = "uniActivityDetail";
	public static String CATEGORY_DETAIL_EVENT = "uniCategoryDetail";
	public static String APP_UPLOAD_EVENT = "uniAppUpload";
	public static String CLOCK_CLICK_EVENT = "uniClockClick";
	public static String NOTICE_CLICK_EVENT = "uniNoticeClick";// 弹窗统计
	public static String TRAFFIC_FREE_ORDER_EVENT = "uniTrafficFreeOrder";// 小额免流量统计
	public static String VIP_ORDER_EVENT = "uniVIPOrder";// 自动包月统计
	/**
	 * reportNavigation sends this. Its first argument goes under the literal key "layerType", the
	 * second under KEY_LOG_TYPE and the name under KEY_NAV_NAME.
	 */
	public static String NAVIGATION_EVENT = "uniNavigation";// 导航栏统计
	public static String BANNER_CLICK_EVENT = "uniBannerClick";// banner统计
	public static String SEARCH_BUTTON_EVENT = "uniSearchButton";// 搜索统计
	/**
	 * reportSearchWord sends this with the word under KEY_WD and an int under KEY_TYPE.
	 */
	public static String SEARCH_WORD_EVENT = "uniSearchWord";// 搜索词统计
	public static String WO_UPDATE_EVENT = "uniWoUpdate";
	public static String ERR_LOGIN_EVENT = "uniErrLogin";// 失败登陆统计
	/**
	 * PUSH_RECEIVE_EVENT and PUSH_CLICK_EVENT carry the same six fields from reportPushReceive and
	 * reportPushClick, so only the event key tells a receive from a click.
	 */
	public static String PUSH_RECEIVE_EVENT = "uniPushReceive";// push接收统计
	public static String PUSH_CLICK_EVENT = "uniPushClick";// push点击统计
	public static String AUTO_REGISTER_EVENT = "uniAutoRegister";// 自动注册统计
	public static String FLOW_SHARE_EVENT = "uniFlowShare";// 流量炫耀统计
	public static String PAGE_CHAT_EVENT = "uniPageChat";// 聊天专用渠道统计
	public static String WOMEI_CONTENT_EVENT = "uniWoMeiContent";// 沃美当前详情统计
	public static String WOMEI_GIFT_LIST_EVENT = "uniWoMeiGiftList";// 沃美礼包统计
	public static String WOMEI_STRATEGY_LIST_EVENT = "uniWoMeiStrategyList";// 沃美攻略统计
	public static String WOMEI_INFO_LIST_EVENT = "uniWoMeiInfoList";// 沃美资讯统计
	/**
	 * reportClassificationDetails sends this with the int tag id under KEY_TAG_ID and its type
	 * argument under KEY_TAG_NAME.
	 */
	public static String CLASSIFICATION_DETAILS_EVENT = "uniClassificationDetails";
	/**
	 * The gift, strategy and info detail events share KEY_ID and KEY_NAME. The gift id is put as
	 * an int and so becomes a JSON number, while the other two ids are strings.
	 */
	public static String GIFT_DETAILS_EVENT = "uniGiftDetails";
	public static String STRATEGY_DETAILS_EVENT = "uniStrategyDetails";
	public static String INFO_DETAILS_EVENT = "uniInfoDetails";
	/**
	 * reportMostInList, like reportWebview, sends only the device JSON and a path source, which is
	 * empty text when no source is given.
	 */
	public static String MOST_IN_LIST_EVENT = "uniMostInList";
	/**
	 * reportAllClick sends this. Its category id goes under the literal key "log_category_id", and
	 * the shorter overload sends empty text there.
	 */
	public static String ALL_CLICK_EVENT = "uniAllClick";
	public static String WEBVIEW_EVENT = "uniWebview";
	// data keys
	public static String KEY_ID = "ID";
	/**
	 * A shared name field: reportAllClick puts its navName here, and the strategy, gift and info
	 * detail reports put the item name here.
	 */
	public static String KEY_NAME = "name";
	/**
	 * Filled by reportLogin, reportAllClick and reportNavigation, each with a caller-supplied
	 * string.
	 */
	public static String KEY_LOG_TYPE = "logType";
	public static String KEY_PRODUCT_ID = "productId";
	public static String KEY_GAME_NAME = "gameName";
	public static String KEY_TAG_ID = "tagId";
	public static String KEY_TAG_NAME = "tagName";
	/**
	 * Most reports fill this from the last element of a varargs pathSource, so a call with none
	 * sends an empty string. reportDownload puts its single pathSource argument here directly.
	 */
	public static String KEY_PATH_SOURCE = "pathSource";
	/**
	 * Of these short keys, the shown reports read only KEY_ST and KEY_CI, which carry the push st
	 * and ci arguments as text.
	 */
	public static String KEY_SI = "si";
	public static String KEY_ST = "st";
	public static String KEY_AI = "ai";
	public static String KEY_AT = "at";
	public static String KEY_CI = "ci";
	public static String KEY_CT = "ct";
	public static String KEY_PACKAGE_NAME = "packageName";
	/**
	 * The value type depends on the sender: reportDownload puts a String and reportSearchWord an
	 * int. The same key therefore arrives as a JSON string in one event and as a number in the
	 * other.
	 */
	public static String KEY_TYPE = "type";
	/**
	 * reportDownload writes "2" when the DownloadAction is UPDATE and "1" for any other action,
	 * including null.
	 */
	public static String KEY_DOWNLOAD_TYPE = "downloadType";// 下载类型1：下载 2：更新
	public static String KEY_PATH_ID = "pathId";
	public static String KEY_DOWNLOAD_SOURCE = "downloadSource";// 下载来源
	/**
	 * Sent as text: reportDownload and reportAllClick convert their int position with
	 * String.valueOf, so 3 becomes "3".
	 */
	public static String KEY_POSITION = "position";
	public static String KEY_TN = "tn";
	public static String KEY_TI = "ti";
	public static String KEY_OS = "os";
	public static String KEY_VIP_ORDER_NUMBER = "vipOrderNumber";
	public static String KEY_VIP_FEE_POINT = "vipFeePoint";
	public static String KEY_VIP_ORDER_STATUS = "vipOrderStatus";
	public static String KEY_NAV_ID = "navId";
	public static String KEY_NAV_NAME = "navName";
	/**
	 * reportAllClick stores its int resType here as text, so 2 becomes "2".
	 */
	public static String KEY_RES_TYPE = "resType";
	/**
	 * reportAllClick puts its navid argument under this key, not under KEY_NAV_ID.
	 */
	public static String KEY_LINK_ID = "linkId";
	/**
	 * reportSearchWord puts its argument named pathSource under this key.
	 */
	public static String KEY_WD = "wd";
	public static String KEY_OV = "ov";
	public static String KEY_NV = "nv";
	public static String KEY_ES = "es";
	public static String KEY_ED = "ed";
	/**
	 * KEY_PI, KEY_PN, KEY_PT and KEY_DT hold push arguments converted by string concatenation. A
	 * long id 42 becomes "42", and a null name becomes "null".
	 */
	public static String KEY_PI = "pi";
	public static String KEY_PN = "pn";
	public static String KEY_PT = "pt";
	public static String KEY_DT = "dt";// 推送数据类型
	public static String KEY_TY = "ty";
	public static String KEY_APP_NAME = "appName";
	public static String KEY_VERSION_NAME = "versionName";
	public static String KEY_VERSION_CODE = "versionCode";
	public static String KEY_INSTALL_TIME = "installTime";
	public static String KEY_APPS = "apps";
	public static String KEY_AUTO_REGISTER_RESULT = "autoRegisterResult";
	public static String KEY_AUTO_REGISTER_DESC = "autoRegisterDesc";
	public static String KEY_FLOW_SHARE_PLATFORM = "flowSharePlatform";
	public static String KEY_FLOW_SHARE_RESULT = "flowShareResult";
	/**
	 * reportDownload writes String.valueOf(pushId), which turns a null id into the text "null"
	 * instead of leaving the key out.
	 */
	public static String KEY_PUSH_ID = "pushId";


	// Type values
	public static String TYPE_CHAT = "CHAT";
	public static String TYPE_PUSH = "PUSH";
	public static String TYPE_SEARCH = "SEARCH";
	public static String TYPE_MANAGER = "MANAGER";

	/**
	 * Every other type value in this group is upper case. Comparison is case-sensitive, so
	 * "BOUTIQUE" would not equal this value.
	 */
	public static String TYPE_BOUTIQUE = "Boutique";
	public static String TYPE_GIFT = "GIFT";
	public static String TYPE_FLOW = "FLOW";
	public static String TYPE_WOMEI = "WOMEI";
	/**
	 * The CODE_ fields are digit strings, not numbers. They match only by String.equals, so
	 * "090015" or " 90015" would not equal CODE_90015, and they cannot be compared numerically
	 * without parsing.
	 */
	public static String CODE_90015 = "90015";
	public static String TYPE_ME = "ME";
	public static String TYPE_MINE_GAME = "MINE_GAME";
	public static String TYPE_RECOMMEND = "RECOMMEND";
	public static String TYPE_CHESS = "CHESS";
	public static String TYPE_CLASSIFICATION = "CLASSIFICATION";
	public static String TYPE_RANKING = "RANKING";
	public static String TYPE_PREFERENTIAL = "PREFERENTIAL";
	public static String CODE_90001 = "90001";
	public static String FLOW_YOUXIBAO = "FLOW_YOUXIBAO";
	public static String FLOW_HUODONG = "FLOW_HUODONG";
	/**
	 * CODE_900141 and CODE_900142 are separate strings, and nothing in this class relates them to
	 * each other or to a shorter code.
	 */
	public static String CODE_900141 = "900141";
	public static String CODE_900142 = "900142";
	public static String ME_INFO = "ME_INFO";
	public static String ME_STATE = "ME_STATE";
	public static String CODE_90007 = "90007";
	public static String CODE_90008 = "90008";
	public static String CODE_90013 = "90013";
	/**
	 * CODE_900131 to CODE_900134 share a prefix only in their text; each is matched on its own.
	 */
	public static String CODE_900131 = "900131";
	public static String CODE_900132 = "900132";
	public static String CODE_900133 = "900133";
	public static String CODE_900134 = "900134";
	public static String GONGGAO = "GONGGAO";
	public static String DAJIAWAN = "DAJIAWAN";
	public static String WANGJIAZUIAI = "WANGJIAZUIAI";
	public static String WANGJIAZUIAI_WANGYOU = "WANGJIAZUIAI_WANGYOU";
	public static String WANGJIAZUIAI_DANJI = "WANGJIAZUIAI_DANJI";
	public static String CODE_90004 = "90004";
	public static String ZUIHIHUODONG = "ZUIHIHUODONG";
	public static String ZUIINWANGYOU = "ZUIINWANGYOU";
	public static String XINYOUYUGAO = "XINYOUYUGAO";
	public static String GEILILIBAO = "GEILILIBAO";
	public static String JINGXUANZHUANJI = "JINGXUANZHUANJI";
	public static String SHIXIAREMEN = "SHIXIAREMEN";
	public static String WANGJIAZUIAI_LOOPER = "WANGJIAZUIAI_LOOPER";
	public static String DANJI_YIJIANXIAZAI = "DANJI_YIJIANXIAZAI";
	public static String CODE_90002 = "90002";

	public static String CODE_90003 = "90003";
	public static String ENTERPATH = "ENTERPATH";
	public static String QUITPATH = "QUITPATH";
	public static String ZUIRE = "ZUIRE";
	public static String ZUIXIN = "ZUIXIN";

	public static String YOUXILIBAO = "YOUXILIBAO";
	public static String WODELIBAO = "WODELIBAO";
	@Deprecated
	public static String HUIYUANLIBAO = "HUIYUANLIBAO";
	public static String XIAZAIRENWU = "XIAZAIRENWU";
	public static String GENGXIN = "GENGXIN";
	// 聊天专用渠道
	public static String PAGECHAT = "PAGECHAT";
	/**
	 * The WOMEI_ values here and the WOMEI_*_EVENT keys above are different strings, so passing
	 * one where the other is expected sends a different value.
	 */
	public static String WOMEI_CONTENT = "WOMEI_CONTENT";
	public static String WOMEI_GIFT_LIST = "WOMEI_GIFT_LIST";
	public static String WOMEI_STRATEGY_LIST = "WOMEI_STRATEGY_LIST";
	public static String WOMEI_INFO_LIST = "WOMEI_INFO_LIST";
	/**
	 * CLASSIFICATIONDETAILS has no underscore between its words, unlike GIFT_DETAILS and the other
	 * detail values below, and its value keeps that spelling.
	 */
	public static String CLASSIFICATIONDETAILS = "CLASSIFICATIONDETAILS";
	public static String GIFT_DETAILS = "GIFT_DETAILS";
	public static String GAME_DETAILS = "GAME_DETAILS";
	public static String STRATEGY_DETAILS = "STRATEGY_DETAILS";
	public static String INFO_DETAILS = "INFO_DETAILS";
	public static String WIFI_SILENT = "WIFI_SILENT";
	// 领取结果
	public static String GIFT_EXCHANGE_RESULT = "GIFT_EXCHANGE_RESULT";
	// 自更新
	public static String SELF_UPDATE = "SELF_UPDATE";
	public static String MOST_IN_HISTORY_LIST = "MOST_IN_HISTORY_LIST";
	public static String FLOW_BANNER = "FLOW_BANNER";
	public static String FLOW_LIST = "FLOW_LIST";
	public static String H5_PAGE = "H5_PAGE";
	public static String MESSAGE_SESSION = "MESSAGE_SESSION";
	// 聊天界面
	public static String MESSAGE_USER_CHAT = "MESSAGE_USER_CHAT";
	// 系统消息列表页
	public static String MESSAGE_SYS_CHAT = "MESSAGE_SYS_CHAT";
	// 系统消息详情页
	public static String MESSAGE_SYS_DETAILS = "MESSAGE_SYS_DETAILS";

	public static String CODE_90005 = "90005";
	public static String MEMBER_GIFT_LIST = "MEMBER_GIFT_LIST";
	// 话费券
	public static String WO_VOUCHER_LIST = "WO_VOUCHER_LIST";
	// 意见反馈
	public static String FEED_BACK = "FEED_BACK";
	public static String DINGGOU_PAGE = "DINGGOU_PAGE";
	public static String DINGGOU_SUCCESS = "DINGGOU_SUCCESS";

	public static String CODE_90006 = "90006";
	public static String CODE_90009 = "90009";
	public static String CODE_90010 = "90010";
	public static String CODE_90011 = "90011";
	public static String CODE_90012 = "90012";
	public static String CODE_90016 = "90016";
	public static String CODE_90017 = "90017";
	public static String CODE_90018 = "90018";
	public static String CODE_90019 = "90019";
	public static String CODE_90020 = "90020";
	public static String CODE_90021 = "90021";
	public static String CODE_90022 = "90022";
	public static String CODE_90023 = "90023";
	public static String CODE_90024 = "90024";
	public static String CODE_90025 = "90025";
	public static String CODE_90026 = "90026";

	/**
	 * Short codes such as CODE_401, CODE_402 and CODE_4021 are independent strings with no
	 * separator, so a prefix test on "402" would also match "4021".
	 */
	public static String CODE_1 = "1";
	public static String CODE_2 = "2";
	public static String CODE_3 = "3";
	public static String CODE_4 = "4";
	public static String CODE_401 = "401";
	public static String CODE_402 = "402";
	public static String CODE_4021 = "4021";
	public static String CODE_5 = "5";
	public static String CODE_6 = "6";
	public static String CODE_601 = "601";
	public static String CODE_602 = "602";
	public static String CODE_603 = "603";
	public static String CODE_7 = "7";
	public static String CODE_8 = "8";
	public static String CODE_9 = "9";
	public static String CODE_10 = "10";
	public static String CODE_11 = "11";
	public static String CODE_12 = "12";
	public static String CODE_13 = "13";
	public static String CODE_14 = "14";
	public static String CODE_15 = "15";
	/**
	 * CODE_1601 and CODE_1602 are four-digit strings and, like every CODE_ field, compare by exact
	 * text.
	 */
	public static String CODE_1601 = "1601";
	public static String CODE_1602 = "1602";

	// Page, source and event names used as report values; each value repeats its name.
	public static String ACCOUNT_LOGIN_PAGE = "ACCOUNT_LOGIN_PAGE";
	/**
	 * No value anywhere in this class contains "-". Any of them, passed through
	 * StatReporter.joinParts and then splitParts, therefore comes back as the same separate
	 * element, e.g. "PATH_SOURCE_FIRST-PATH_SOURCE_SECOND" splits into its two values.
	 */
	public static String AD_DIALOG_FROM = "AD_DIALOG_FROM";
	public static String AD_DIALOG_STAT = "AD_DIALOG_STAT";
	public static String AUTO_REGISTER = "AUTO_REGISTER";
	/**
	 * AeAdData, DfFlowExchange and DfFlowMain keep mixed-case names and values, so any lookup by
	 * this text must match that case exactly.
	 */
	public static String AeAdData = "AeAdData";
	public static String BANNER_EVENT = "BANNER_EVENT";
	public static String BANNER_SOURCE = "BANNER_SOURCE";
	public static String CHANNEL_CHESS = "CHANNEL_CHESS";
	public static String CHANNEL_COLLECTIONS = "CHANNEL_COLLECTIONS";
	public static String CHANNEL_ONLINE = "CHANNEL_ONLINE";
	public static String CHANNEL_SINGLE = "CHANNEL_SINGLE";
	public static String CHESS_GRID_ITEM = "CHESS_GRID_ITEM";
	public static String CHESS_HOT_ZONE = "CHESS_HOT_ZONE";
	public static String CHESS_PAGE = "CHESS_PAGE";
	public static String CLICK_RECOMMEND_GAME = "CLICK_RECOMMEND_GAME";
	public static String CLICK_RECOMMEND_GIFT = "CLICK_RECOMMEND_GIFT";
	public static String COMMUNITY_BANNER = "COMMUNITY_BANNER";
	public static String CURRENT_HOT = "CURRENT_HOT";
	public static String CURRENT_HOT_CLICK = "CURRENT_HOT_CLICK";
	public static String DANJI_LIST = "DANJI_LIST";
	/**
	 * A path source value such as this one becomes the KEY_PATH_SOURCE field when it is passed as
	 * the last pathSource argument of a StatReporter report method.
	 */
	public static String DEFAULT_PATH_SOURCE = "DEFAULT_PATH_SOURCE";
	public static String DOWNLOADING_DETAIL_SOURCE = "DOWNLOADING_DETAIL_SOURCE";
	public static String DOWNLOAD_FROM_GAME_DETAIL = "DOWNLOAD_FROM_GAME_DETAIL";
	public static String DOWNLOAD_SOURCE = "DOWNLOAD_SOURCE";
	/**
	 * reportDownload does not send DOWNLOAD_TYPE_DOWNLOAD or DOWNLOAD_TYPE_UPDATE. It derives "1"
	 * or "2" for KEY_DOWNLOAD_TYPE from the DownloadAction instead.
	 */
	public static String DOWNLOAD_TYPE_DOWNLOAD = "DOWNLOAD_TYPE_DOWNLOAD";
	public static String DOWNLOAD_TYPE_UPDATE = "DOWNLOAD_TYPE_UPDATE";
	public static String DfFlowExchange = "DfFlowExchange";
	public static String DfFlowMain = "DfFlowMain";
	public static String EVENT_ACTIVITY_CLICK = "EVENT_ACTIVITY_CLICK";
	public static String EVENT_DANJI_DOWNLOAD_ALL = "EVENT_DANJI_DOWNLOAD_ALL";
	public static String EVENT_DANJI_ITEM_CLICK = "EVENT_DANJI_ITEM_CLICK";
	public static String EVENT_EMPHATICALLY_ITEM_CLICK = "EVENT_EMPHATICALLY_ITEM_CLICK";
	public static String EVENT_ITEM_CLICK = "EVENT_ITEM_CLICK";
	public static String EVENT_MOST_IN_ITEM_CLICK = "EVENT_MOST_IN_ITEM_CLICK";
	public static String EVENT_MOST_IN_TAB_GAME = "EVENT_MOST_IN_TAB_GAME";
	public static String EVENT_MOST_IN_TAB_GIFT = "EVENT_MOST_IN_TAB_GIFT";
	public static String EVENT_MOST_IN_TAB_INFO = "EVENT_MOST_IN_TAB_INFO";
	public static String EVENT_PREHEATING_CLICK = "EVENT_PREHEATING_CLICK";
	public static String EVENT_RECOMMEND_LIST_CLICK = "EVENT_RECOMMEND_LIST_CLICK";
	public static String EVENT_REC_APP_CLICK = "EVENT_REC_APP_CLICK";
	public static String FEEDBACK_SOURCE = "FEEDBACK_SOURCE";
	public static String FLOW_RECOMMEND_CLICK = "FLOW_RECOMMEND_CLICK";
	public static String FLOW_SIGN_FAIL = "FLOW_SIGN_FAIL";
	public static String FLOW_SIGN_SUCCESS = "FLOW_SIGN_SUCCESS";
	public static String FLOW_TASK_CLICK = "FLOW_TASK_CLICK";
	public static String FORGET_PASSWORD_PAGE = "FORGET_PASSWORD_PAGE";
	public static String FROM_GAME_DETAIL = "FROM_GAME_DETAIL";
	public static String GIFT_CHANGE = "GIFT_CHANGE";
	public static String GIFT_GAME_SOURCE = "GIFT_GAME_SOURCE";
	public static String GIFT_INTEREST_DETAIL = "GIFT_INTEREST_DETAIL";
	public static String GIFT_INTEREST_DOWNLOAD = "GIFT_INTEREST_DOWNLOAD";
	public static String GUESS_LIKE = "GUESS_LIKE";
	public static String HOT_TOPIC_ITEM = "HOT_TOPIC_ITEM";
	public static String IMSI_LOGIN = "IMSI_LOGIN";
	public static String MANAGER_PAGE = "MANAGER_PAGE";
	public static String MEMBER_LIST_PAGE = "MEMBER_LIST_PAGE";
	public static String MESSAGE_MAIN = "MESSAGE_MAIN";
	public static String MINE_CENTER_PATH = "MINE_CENTER_PATH";
	public static String MINE_POINT_CLICK = "MINE_POINT_CLICK";
	public static String MINE_VOUCHER_CLICK = "MINE_VOUCHER_CLICK";
	public static String MINE_WOBI_CLICK = "MINE_WOBI_CLICK";
	public static String MOST_IN_SOURCE = "MOST_IN_SOURCE";
	public static String NOTICE_SOURCE = "NOTICE_SOURCE";
	public static String PAGE_MESSAGE_CHAT = "PAGE_MESSAGE_CHAT";
	public static String PAGE_MESSAGE_MAIN = "PAGE_MESSAGE_MAIN";
	public static String PAGE_MESSAGE_SYS = "PAGE_MESSAGE_SYS";
	public static String PAGE_SEARCH = "PAGE_SEARCH";
	public static String PAGE_SYS_MSG_DETAIL = "PAGE_SYS_MSG_DETAIL";
	public static String PAGE_SYS_MSG_GAME_DETAIL = "PAGE_SYS_MSG_GAME_DETAIL";
	public static String PARAM1 = "PARAM1";
	public static String PATH_DANJI_RECOMMEND = "PATH_DANJI_RECOMMEND";
	public static String PATH_EMPHATICALLY_RECOMMEND = "PATH_EMPHATICALLY_RECOMMEND";
	public static String PATH_NO_INSTALL = "PATH_NO_INSTALL";
	public static String PATH_RECOMMEND = "PATH_RECOMMEND";
	public static String PATH_SILENT_UPDATE = "PATH_SILENT_UPDATE";
	public static String PATH_SOURCE_FIRST = "PATH_SOURCE_FIRST";
	public static String PATH_SOURCE_GIFT_DETAILS = "PATH_SOURCE_GIFT_DETAILS";
	public static String PATH_SOURCE_MEMBER = "PATH_SOURCE_MEMBER";
	public static String PATH_SOURCE_PUSH = "PATH_SOURCE_PUSH";
	public static String PATH_SOURCE_SECOND = "PATH_SOURCE_SECOND";
	public static String RECOMMEND_BANNER = "RECOMMEND_BANNER";
	public static String RECOMMEND_CLASSIFICATION_MORE = "RECOMMEND_CLASSIFICATION_MORE";
	public static String RECOMMEND_GAME_LIST = "RECOMMEND_GAME_LIST";
	public static String RECOMMEND_ONLINE_GAME = "RECOMMEND_ONLINE_GAME";
	public static String RECOMMEND_RANKING_LIST = "RECOMMEND_RANKING_LIST";
	public static String REC_APP_ITEM = "REC_APP_ITEM";
	public static String REGISTER_PAGE = "REGISTER_PAGE";
	public static String SAVE_FEEDBACK = "SAVE_FEEDBACK";
	public static String SEARCH_KEYWORD_RECOMMEND = "SEARCH_KEYWORD_RECOMMEND";
	public static String SEARCH_RECOMMEND = "SEARCH_RECOMMEND";
	public static String SMS_LOGIN = "SMS_LOGIN";
	public static String SOURCE_ACTIVITY = "SOURCE_ACTIVITY";
	public static String SOURCE_BANNER = "SOURCE_BANNER";
	public static String SOURCE_DANJI = "SOURCE_DANJI";
	public static String SOURCE_DANJI_BANNER = "SOURCE_DANJI_BANNER";
	public static String SOURCE_GAME_DETAIL = "SOURCE_GAME_DETAIL";
	public static String SOURCE_GIFT = "SOURCE_GIFT";
	public static String SOURCE_INFORMATION_DETAIL = "SOURCE_INFORMATION_DETAIL";
	public static String SOURCE_MANAGER_UPDATE = "SOURCE_MANAGER_UPDATE";
	public static String SOURCE_MOST_IN = "SOURCE_MOST_IN";
	public static String SOURCE_NOTICE = "SOURCE_NOTICE";
	public static String SOURCE_PREHEATING = "SOURCE_PREHEATING";
	public static String SOURCE_RECOMMEND = "SOURCE_RECOMMEND";
	public static String SOURCE_RECOMMEND_CATEGORY = "SOURCE_RECOMMEND_CATEGORY";
	public static String SOURCE_RECOMMEND_GAMES = "SOURCE_RECOMMEND_GAMES";
	public static String SOURCE_RECOMMEND_GIFTS = "SOURCE_RECOMMEND_GIFTS";
	public static String SOURCE_RECOMMEND_LIST = "SOURCE_RECOMMEND_LIST";
	public static String SOURCE_RECOMMEND_PAGE = "SOURCE_RECOMMEND_PAGE";
	public static String SOURCE_RECOMMEND_TAB = "SOURCE_RECOMMEND_TAB";
	public static String SOURCE_REC_APP = "SOURCE_REC_APP";
	public static String SOURCE_SEARCH_INPUT = "SOURCE_SEARCH_INPUT";
	public static String SOURCE_SEARCH_RECOMMEND = "SOURCE_SEARCH_RECOMMEND";
	public static String SOURCE_SEARCH_WORD = "SOURCE_SEARCH_WORD";
	public static String SOURCE_SEARCH_WORD_GAME = "SOURCE_SEARCH_WORD_GAME";
	public static String SOURCE_STRATEGY_DETAIL = "SOURCE_STRATEGY_DETAIL";
	public static String SOURCE_UPDATE_DIALOG = "SOURCE_UPDATE_DIALOG";
	public static String SOURCE_ZERO_FLOW = "SOURCE_ZERO_FLOW";
	public static String STAT_PAGE_KEY = "STAT_PAGE_KEY";
	public static String SYS_MESSAGE_LIST = "SYS_MESSAGE_LIST";
	public static String SYS_MSG_DETAIL = "SYS_MSG_DETAIL";
	public static String TAB1_EVENT = "TAB1_EVENT";
	public static String TAB2_EVENT = "TAB2_EVENT";
	public static String TAB3_EVENT = "TAB3_EVENT";
	public static String TAB4_EVENT = "TAB4_EVENT";
	public static String TAB5_EVENT = "TAB5_EVENT";
	public static String TAB_FIRST_ID = "TAB_FIRST_ID";
	public static String TAB_PAGE_0 = "TAB_PAGE_0";
	public static String TAB_PAGE_1 = "TAB_PAGE_1";
	public static String TAB_PAGE_2 = "TAB_PAGE_2";
	public static String TAB_PAGE_3 = "TAB_PAGE_3";
	public static String TAB_PAGE_5 = "TAB_PAGE_5";
	public static String TAB_PAGE_ONLINE = "TAB_PAGE_ONLINE";
	public static String TAB_SECOND_ID = "TAB_SECOND_ID";
	public static String TOPIC_GROUP_ITEM = "TOPIC_GROUP_ITEM";
	public static String TOPIC_GROUP_MEMBERS = "TOPIC_GROUP_MEMBERS";
	public static String TOPIC_GROUP_PAGE = "TOPIC_GROUP_PAGE";
	public static String TOPIC_GROUP_WANT_SAY = "TOPIC_GROUP_WANT_SAY";
	public static String TOP_UPDATE_SOURCE = "TOP_UPDATE_SOURCE";
	public static String TRAFFIC_TIP_CHECK_CHANGED = "TRAFFIC_TIP_CHECK_CHANGED";
	public static String TRAFFIC_TIP_CONTINUE = "TRAFFIC_TIP_CONTINUE";
	public static String TRAFFIC_TIP_ORDER = "TRAFFIC_TIP_ORDER";
	public static String TRAFFIC_TIP_SHOW = "TRAFFIC_TIP_SHOW";
	public static String UPDATE_PATH_SOURCE = "UPDATE_PATH_SOURCE";
	public static String WHISPER_DOWNLOAD_SOURCE = "WHISPER_DOWNLOAD_SOURCE";
	/**
	 * The fields from channelKey down start with a lower-case letter but are class fields like the
	 * rest, shared by every caller rather than local to one.
	 */
	public static String channelKey = "channelKey";
	public static String eventId = "eventId";
	public static String exchangeTag = "exchangeTag";
	public static String flowExchangeStat = "flowExchangeStat";
	public static String gameDetailSource = "gameDetailSource";
	public static String gameDownloadSource = "gameDownloadSource";
	public static String giftDetailSource = "giftDetailSource";
	public static String howToLoginTag = "howToLoginTag";
	public static String largessStat = "largessStat";
	public static String memberGiftSource = "memberGiftSource";
	public static String mineCenterPage = "mineCenterPage";
	public static String newGameTag = "newGameTag";
	public static String signFailStat = "signFailStat";
	public static String signSuccessStat = "signSuccessStat";
	public static String tabFirstEvent = "tabFirstEvent";
	public static String tabSecondEvent = "tabSecondEvent";
	public static String weekHotTag = "weekHotTag";
	/**
	 * The value is the text "vipMemberAboutUrl" itself, not an address.
	 */
	public static String vipMemberAboutUrl = "vipMemberAboutUrl";
	public static String newGiftFlagCountTime = "newGiftFlagCountTime";

}
