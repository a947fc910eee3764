package unnamed;

/**
 * Preferences Manager
 */
public final class AppPrefs {

    /**
     * Every pref below shares the "unicom" file. Renaming a key strands the value already stored
     * under the old name.
     */
    private static final PrefsStore store = new PrefsStore("unicom");

    /**
     * Defaults apply only while a key has never been written or has been removed.
     */
    public static final Pref<Boolean> navBrowse = store.booleanPref("nav_browse", false);

    /**
     * The current channel id.
     */
    public static final Pref<String> channelId = store.stringPref("channel_id", null);

    /** The old download engine: no success notice when set; finished downloads are reported to this url. */
    public static final Pref<Boolean> suppressDownloadNotification = store.booleanPref("suppress_download_notification", false);

    public static final Pref<String> downloadReportUrl = store.stringPref("download_report_url", null);

    /**
     * The account name of the logined user.
     */
    public static final Pref<String> account = store.stringPref("account", null);

    /**
     * The unicom number of the logined user.
     */
    public static final Pref<String> unicomNumber = store.stringPref("unicom_number", "");

    public static final Pref<String> userId = store.stringPref("user_id", null);

    public static final Pref<String> handUa = store.stringPref("handua", null);

    public static final Pref<String> uaInfo = store.stringPref("ua_info", null);

    /**
     * The password of the logined user.
     */
    public static final Pref<String> password = store.stringPref("password", null);

    /**
     * The user have already sign in.
     */
    public static final Pref<Boolean> signed = store.booleanPref("signed", false);

    /**
     * The session id of the logined user.
     */
    public static final Pref<String> woSession = store.stringPref("wo_session", null);

    /**
     * The session id of the logined user.
     */
    public static final Pref<String> zteSession = store.stringPref("zte_session", null);

    /**
     * These booleans default to true, so they read as enabled until explicitly set to false.
     */
    public static final Pref<Boolean> noIcon = store.booleanPref("no_icon", true);

    public static final Pref<Boolean> appAutoInstall = store.booleanPref("app_auto_install", false);

    /**
     * The daily task alarm.
     */
    public static final Pref<Boolean> alreadyAlarmDaily = store.booleanPref("already_alarm_daily",
            false);

    /**
     * The daily task alarm.
     */
    public static final Pref<Boolean> alreadyAlarmDailyShake = store.booleanPref(
            "already_alarm_daily_shake", false);

    public static final Pref<Boolean> alreadyAlarmDailyNewGame = store.booleanPref(
            "already_alarm_daily_new_game", false);

    /**
     * The username of the user.
     */
    public static final Pref<String> username = store.stringPref("username", null);

    public static final Pref<Boolean> isFirstSlidingMenuHint = store.booleanPref(
            "is_first_sliding_menu_hint", true);

    /**
     * URL prefs default to null, so readers must handle an unset value.
     */
    public static final Pref<String> baseUrl = store.stringPref("base_url", null);

    public static final Pref<String> zteBaseUrl = store.stringPref("zte_base_url", null);

    public static final Pref<String> logBaseUrl = store.stringPref("log_base_url", null);

    /**
     * Starts at -1, as does day_of_month_for_new_game, while the other day counters start at 0;
     * checks against these defaults depend on that difference.
     */
    public static final Pref<Integer> monthAlarm = store.integerPref("month_alarm", -1);

    public static final Pref<Integer> dayOfMonth = store.integerPref("day_of_month", 0);

    public static final Pref<Integer> dayOfMonthShake = store.integerPref("day_of_month_shake", 0);

    public static final Pref<Integer> oldVersion = store.integerPref("old_version", 0);

    public static final Pref<Integer> uploadLogCount = store.integerPref("upload_log_count", 0);

    public static final Pref<Long> timestamp = store.longPref("timestamp", 0L);

    public static final Pref<Integer> dayOfMonthForLog = store
            .integerPref("day_of_month_for_log", 0);

    public static final Pref<Integer> dayOfMonthForNewGame = store.integerPref(
            "day_of_month_for_new_game", -1);

    public static final Pref<Boolean> openUnipushService = store.booleanPref(
            "open_unipush_service", true);

    public static final Pref<Boolean> autoDeletePackage = store.booleanPref(
            "auto_delete_package", true);

    public static final Pref<Boolean> autoCreateShortcut = store.booleanPref(
            "auto_create_shortcut", false);

    public static final Pref<String> receiverName = store.stringPref("receiver_name", "");
    /**
     * The key keeps its spelling "receiver_moblile"; correcting it would strand values stored
     * under it.
     */
    public static final Pref<String> receiverMobile = store.stringPref("receiver_moblile", "");
    public static final Pref<String> receiverPostcode = store.stringPref("receiver_postcode", "");
    public static final Pref<String> receiverAddress = store.stringPref("receiver_address", "");

    public static final Pref<String> lastChargeNumber = store.stringPref("last_charge_number", "");
    public static final Pref<Boolean> shakeVoice = store.booleanPref("shake_voice", true);
    public static final Pref<Boolean> activityHint = store.booleanPref("activity_hint", true);
    public static final Pref<String> coverUrl = store.stringPref("cover_url", null);
    /**
     * Cover prefs default to -1 or null until a cover has been stored.
     */
    public static final Pref<Integer> coverType = store.integerPref("cover_type", -1);
    public static final Pref<String> coverName = store.stringPref("cover_name", null);
    public static final Pref<Long> coverId = store.longPref("cover_id", -1L);
}
