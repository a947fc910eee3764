/*
 * Central registry of the app's persisted settings. Four named stores are created once, and each
 * public field binds a key and a default of one fixed type (string, boolean, integer or long) to
 * one of them. Callers read and write through a field's get and set rather than raw keys, so the
 * key string and the chosen store decide where a value is kept, not the field name. Section
 * comments group entries loosely; only the initializer shows which store an entry uses, so check
 * it before moving or renaming an entry.
 */
package com.unicom.android.actions;

public class PrefKeys {
	/**
	 * The stores come before every field that uses them because static initializers run top to
	 * bottom. A field placed above its store would see null and fail while the class loads.
	 */
	private static final PreferenceStore configStore = new PreferenceStore("CONFIG", 0);
	private static final PreferenceStore appStore = new PreferenceStore("APP", 0);
	private static final PreferenceStore userStore = new PreferenceStore("USER", 0);
	private static final PreferenceStore unicomStore = new PreferenceStore("unicom", 0);

	// APP================================================================================================
	public static final PrefValue csPhone                     = appStore.stringPref("cs_phone", "");
	public static final PrefValue csQq                        = appStore.stringPref("cs_qq", "");
	/**
	 * Boolean entry with a false default; the registration guide flag stays off until true is
	 * written.
	 */
	public static final PrefValue showRegGuide                = appStore.booleanPref("show_reg_guide", false);
	public static final PrefValue flowBtnIcon  =  appStore.stringPref("flow_btn_icon", "");
	public static final PrefValue flowBtnIconClick = appStore.stringPref("flow_btn_icon_click", "");
	public static final PrefValue flowTaskTip = appStore.stringPref("flow_task_tip", "");
	public static final PrefValue shortFlowTaskTip = appStore.stringPref("short_flow_task_tip", "");
	public static final PrefValue flowActModelName = appStore.stringPref("flow_act_model_name", "");
	public static final PrefValue flowPlatUrl = appStore.stringPref("flow_plat_url", "");

    //config
    public static final PrefValue yiyuanbao                =  configStore.stringPref("K_yiyuanbao", "");
	/**
	 * Stored in appStore although it sits among configStore entries. From here down to
	 * bootTermsIsHave, every entry except guanjianzi uses appStore.
	 */
	public static final PrefValue onlineGameSwitch = appStore.booleanPref("online_game_switch", false);
    public static final PrefValue guanjianzi               =  configStore.stringPref("K_guanjianzi", "");
	public static final PrefValue initialize               =  appStore.stringPref("K_initialize","");
	public static final PrefValue loadingBanner            =  appStore.stringPref("loadingBanner","");
	public static final PrefValue template                 =  appStore.stringPref("template","");
	public static final PrefValue inBanner                 =  appStore.stringPref("in_banner","");
	public static final PrefValue outBanner                =  appStore.stringPref("out_banner","");
	public static final PrefValue loginState               =  appStore.booleanPref("loginstate",false);
	public static final PrefValue bootTermsIsHave          =  appStore.booleanPref("BOOT_TERMS_IS_HAVE",false);

	/**
	 * Integer entry whose default is 0 until something is written.
	 */
	public static final PrefValue sdkInitialize            =  appStore.integerPref("K_sdk_initialize", 0);

	public static final PrefValue isShowPic         =  appStore.booleanPref("isShowPic", false);
	public static final PrefValue isAutoInstall     =  appStore.booleanPref("isAutoInstall", false);
	/**
	 * isAutoRemove, isReceivePush and isUpdateByZeroFlow default to true, so they count as on
	 * until false is written.
	 */
	public static final PrefValue isAutoRemove      =  appStore.booleanPref("isAutoRemove", true);
	public static final PrefValue isReceivePush     =  appStore.booleanPref("isReceivePush", true);
	public static final PrefValue isUpdateByZeroFlow = appStore.booleanPref("isUpdateByZEROflow",true);
	public static final PrefValue managerUpdateCount      =  appStore.integerPref("manager_update_count", 0);
	public static final PrefValue managerUpdateNoticeTime =  appStore.integerPref("manager_update_notice_time", 0);
	/**
	 * isFirstTime and isFirstInForUpdate start as true, so a first-run check sees true until false
	 * is saved.
	 */
	public static final PrefValue isFirstTime       =  appStore.booleanPref("is_first_time", true);
    public static final PrefValue isFirstInForUpdate =  appStore.booleanPref("is_first_in_for_update", true);
    /**
     * imsi and uuid are plain strings with an empty default.
     */
    public static final PrefValue imsi              =  appStore.stringPref("K_IMSI", "");
    public static final PrefValue uuid              =  appStore.stringPref("K_UUID", "");
    public static final PrefValue newVersionCode    =   appStore.integerPref("NEW_VERSION_CODE", 0);

    /**
     * Integer entry with a default of 0 when nothing has been saved.
     */
    public static final PrefValue dayOfMonth        =  appStore.integerPref("day_of_month", 0);   
    //config
    public static final PrefValue channelId                =  configStore.stringPref("channel_id","");
	public static final PrefValue urlPhoneNumber           =  configStore.stringPref("url_phonenumber", "");
	public static final PrefValue logBaseUrl               =  configStore.stringPref("log_base_url","");
	public static final PrefValue logBaseUrlTest           =  configStore.stringPref("log_base_url_test","");
	public static final PrefValue baseUrl                  =  configStore.stringPref("K_BASE_URL", "");

	/**
	 * The port entries are integers that default to 80 when nothing has been saved.
	 */
	public static final PrefValue basePort                 =  configStore.integerPref("K_BASE_PORT", 80);
	public static final PrefValue baseUrlTest              =  configStore.stringPref("K_BASE_URL_TEST", "");
	public static final PrefValue basePortTest             =  configStore.integerPref("K_BASE_PORT_TEST", 80);

    public static final PrefValue trafficUrl               =  configStore.stringPref("K_trafficUrl", "");
	public static final PrefValue authBaseUrl              =  configStore.stringPref("K_auth_base_url", "");
	public static final PrefValue trafficUrlTest           =  configStore.stringPref("K_trafficUrlTest", "");
	public static final PrefValue authClientId             =  configStore.stringPref("K_AUTH_CLIENT_ID", "");
	public static final PrefValue authClientKey            =  configStore.stringPref("K_AUTH_CLIENT_KEY", "");
	/**
	 * Integer entry that also defaults to 80, the same default as the port entries.
	 */
	public static final PrefValue baseServerIndex          =  configStore.integerPref("K_BASE_SERVER_INDEX", 80);
	//USER=========================================================================================
	/**
     * 用户数据
     */
	public static final PrefValue accessToken = userStore.stringPref("access_token", "");
	/**
	 * User account entries go to userStore, which is kept apart from the APP and CONFIG stores
	 * under its own name.
	 */
	public static final PrefValue userId            =   userStore.stringPref("USER_ID", "");
	/**
	 * userPoint is the only integer in this group; the others are strings with empty defaults.
	 */
	public static final PrefValue userPoint         =   userStore.integerPref("USER_POINT", 0);
	public static final PrefValue phoneNum          =   userStore.stringPref("PHONE_NUM", "");
	public static final PrefValue useCode           =   userStore.stringPref("USE_CODE", "");
	public static final PrefValue nickName         	=   userStore.stringPref("nick_name", "");

    /**
     * Stored in appStore even though it sits among userStore entries.
     */
    public static final PrefValue loginStateForVpnExit = appStore.booleanPref("LOGIN_STATE_FOR_VPN_exit",false);
	public static final PrefValue portraitUrl   = userStore.stringPref("PortraitUrl", "");
    /**
     * The only entry held in unicomStore.
     */
    public static final PrefValue autoCreateShortcut = unicomStore.booleanPref("auto_create_shortcut",false);
	public static final PrefValue specialChannelDelayUpdate = userStore.stringPref("specialChannelDelayUpdate","");
	/**
	 * specialChannelDelayUpdate is a string and specialChannelDelayUpdateOpen a boolean under
	 * different keys, so each must be written on its own.
	 */
	public static final PrefValue specialChannelDelayUpdateOpen = userStore.booleanPref("specialChannelDelayUpdateOpen",false);
	public static final PrefValue forbiddenWordsList = userStore.stringPref("forbidden_words_list", "");

	// =========================================================================================
    //订购查询URL
    public static final PrefValue orderUrl             =  configStore.stringPref("ORDER_URL", ""); 
    /**
     * Order query URLs are plain strings in configStore; an unset URL reads as empty.
     */
    public static final PrefValue schoolOrderUrl       =  configStore.stringPref("SCHOOL_ORDER_URL", ""); 
    public static final PrefValue myOrderUrls          =  configStore.stringPref("MYORDER_URLS", "");    
    
    /**
     * 获取VPN PID的返回数据
     */
    public static final PrefValue vpnPid               =  configStore.stringPref("VPN_PID", ""); 
    //关于我们打开地址
    public static final PrefValue aboutUrl             =  configStore.stringPref("ABOUT_URL", ""); 
    public static final PrefValue h5Url                =  configStore.stringPref("H5_URL", "");

    //版本Code
    public static final PrefValue versionCode    = configStore.integerPref("K_VERSION_CODE", 0); 

    //=========================================================================================
    //是否自动连接
    public static final PrefValue isAutoConnect =  configStore.booleanPref("K_IS_AUTO_CONNECT",true);
    /**
     * isAutoConnect and isWifiAutoShutdown both default to true.
     */
    public static final PrefValue isWifiAutoShutdown =  configStore.booleanPref("K_IS_WIFI_AUTO_SHUTDOWN",true);

    public static final PrefValue isVpnLeft = configStore.booleanPref("K_IS_VPN_LEFT",false);
    public static final PrefValue isVpnOver =  configStore.booleanPref("K_IS_VPN_OVER",false);
    //是否可用流量包功能
    public static final PrefValue flowSwitch = configStore.booleanPref("FLOW_SWITCH",false);

    public static final PrefValue smsPullSwitch =  configStore.booleanPref("sms_pull_switch",false);
    /**
     * Integer entry whose default is 60 when nothing has been saved.
     */
    public static final PrefValue smsPullInterval =  configStore.integerPref("sms_pull_interval",60);
    //=========================================================================================
    /**
     * 登录信息
     */
    //记住上一次用户
    public static final PrefValue loginLastUser =  configStore.booleanPref("LOGIN_LAST_USER",false);
    /**
     * loginName and loginPwd are plain string entries in configStore, next to the LOGIN_LAST_USER
     * flag.
     */
    public static final PrefValue loginName =  configStore.stringPref("LOGIN_NAME", "");
    public static final PrefValue loginPwd =  configStore.stringPref("LOGIN_PWD", "");

    //=========================================================================================

    public static final PrefValue vpnPhoneNum          =  configStore.stringPref("VPN_PHONE_NUM", "");
    /**
     * The VPN flow totals are integers that default to 0.
     */
    public static final PrefValue vpnTotalFlow          =  configStore.integerPref("VPN_TOTAL_FLOW", 0); 
    public static final PrefValue vpnOverFlow            =  configStore.integerPref("VPN_OVER_FLOW", 0); 
    public static final PrefValue isFirstInForVpn          = configStore.booleanPref("K_IS_FIRST_IN_FOR_VPN",false);
    /**
     * isFirstInForVpn defaults to false while isFirstInForVpnUse defaults to true, so the two
     * first-run flags start in opposite states.
     */
    public static final PrefValue isFirstInForVpnUse          =  configStore.booleanPref("K_IS_FIRST_IN_FOR_VPN_USE",true);
	public static final PrefValue isOrderState             = configStore.booleanPref("K_IS_ORDER_STATE",false);

    //=========================================================================================
	public static final PrefValue isFirstInForMessage =  configStore.booleanPref("K_IS_FIRST_IN_FOR_MESSAGE",true);
	public static final PrefValue isFirstJiuYuanBao =  configStore.booleanPref("K_IS_FIRST_JIU_YUAN_BAO",true);
    /**
     * These first-run flags all default to true until false is written.
     */
    public static final PrefValue isFirstInForMessageControl =  configStore.booleanPref("K_IS_FIRST_IN_FOR_MESSAGE_CONTROL",true);
    public static final PrefValue isFirstZuoYouHuaDong =  configStore.booleanPref("K_IS_FIRST_ZUO_YOU_HUA_DONG", true);
    /**
     * Integer entry with a default of 99 when nothing has been saved.
     */
    public static final PrefValue pagerIndex = configStore.integerPref("K_PAGER_INDEX", 99);

    //=========================================================================================
    //判断VPN的开启状态,如果为true证明VPN是开启的
    public static final PrefValue isVpnOpen =  configStore.booleanPref("K_IS_VPN_OPEN", false);
    //判断订购是否成功
    public static final PrefValue isVpnOrderSuccess =  configStore.booleanPref("K_IS_VPN_ORDER_SUCCESS",false);

	//===================================================================================================================
    /**
     * vip会员
     */
	public static final PrefValue vipMemberAboutUrl = configStore.stringPref("vip_member_about_url",""); 

	//===================================================================================================================
	public static final PrefValue voucherAboutUrl = configStore.stringPref("voucher_about_url","");
	/**
	 * The default is written as (long)0 so it is a long value rather than an int, matching a
	 * longPref entry.
	 */
	public static final PrefValue voucherSequenceNumber = configStore.longPref("voucher_sequence_number", (long)0);
	
	//===================================================================================================================
	/*
	 * 沃游戏免流量访问地址
	 */
	public static final PrefValue wogameFreeUrl = configStore.stringPref("wogamefree_url","");
	/**
	 * Integer port for the free-access address, defaulting to 80 like the base ports.
	 */
	public static final PrefValue wogameFreeUrlPort = configStore.integerPref("wogamefree_url_port", 80);;
	
	
	public static final PrefValue imageFreeUrl = configStore.stringPref("imagefree_url","");
	public static final PrefValue wgFilesFreeUrl = configStore.stringPref("wgfilesfree_url","");
	public static final PrefValue isMember = configStore.booleanPref("IS_MEMBER",false);
	public static final PrefValue isMemberOrder = configStore.booleanPref("IS_MEMBERORDER",false);
	/**
	 * newGiftFlagCount is an integer and newGiftFlagCountTime a long, both 0 until written.
	 */
	public static final PrefValue newGiftFlagCount = configStore.integerPref("have_new_gift_flag_count", 0);
	public static final PrefValue newGiftFlagCountTime = configStore.longPref("have_new_gift_flag_count_time", (long)0);
	public static final PrefValue weixinGuanzhu = configStore.stringPref("weixinguanzhu","");
    
	public static final PrefValue howToLoginIntroduce = configStore.stringPref("howtologinintroduce","");
    
    public static final PrefValue downloadTipTime = configStore.stringPref("downloadtipjinribuzaitixingtime","");
    /**
     * downloadTipTime is kept as text, not as a number, alongside the boolean downloadTipFlag.
     */
    public static final PrefValue downloadTipFlag = configStore.booleanPref("downloadtipjinribuzaitixingflag", false);
    
    public static final PrefValue videoPlayTipUserId = configStore.stringPref("videoplaytipjinribuzaitixinguserid","");
    /**
     * The video tip keeps three separate entries: a user id, a time string and a flag.
     */
    public static final PrefValue videoPlayTipTime = configStore.stringPref("videoplaytipjinribuzaitixingtime","");
    public static final PrefValue videoPlayTipFlag = configStore.booleanPref("videoplaytipjinribuzaitixingflag", false);
    
    public static final PrefValue starMemberIntro = configStore.stringPref("star_member_intro","");
	/**
	 * The last entry, stored in appStore unlike the configStore entries around it.
	 */
	public static final PrefValue alreadyClickTabCommunity = appStore.booleanPref("already_click_tab_community", false);
}
