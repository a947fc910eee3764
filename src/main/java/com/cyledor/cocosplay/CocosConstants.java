/*
 * Holds the file names, path prefixes, intent extra keys, action prefixes and numeric codes that
 * the SDK classes share, so a value written in one place (for example an extra put by
 * CocosPlay.launchGame) can be read elsewhere under the same key. Every field except
 * DEBUG_BY_LOCAL_VM is a constant, and the class has no behaviour of its own.
 */
package com.cyledor.cocosplay;

public final class CocosConstants {
	/**
	 * The only non-final field here, so it alone can be switched at runtime; DEBUG below is fixed.
	 */
	public static boolean DEBUG_BY_LOCAL_VM = false;

	/** 打印log开关 */
	public static final boolean DEBUG = false;
	/**
	 * Suffixes are appended to base names, so each includes its leading dot.
	 */
	public static final String TEMP_SUFFIX = ".temp";
	public static final String PATCH_SUFFIX = ".patch";

	public static final String LIB_SUFFIX = ".so";
	public static final String ZIP_SUFFIX = ".zip";

	public static final String LIB_DIR_NAME = "libs/";

	public static final String LIB_BSPATCH = "libbspatch.so";

	/** version.manifest */
	public static final String VERSION_MANIFEST = "version.manifest";
	/** project.manifest */
	public static final String PROJECT_MANIFEST = "project.manifest";

	public static final String LIB_ENGINE = "libcocos2dlua_";

	/** game download Actions */
	public static final String ACTION_INSTALL = "Install_";
	/**
	 * Action strings end in an underscore, so they are prefixes to be followed by another value
	 * rather than complete action names.
	 */
	public static final String ACTION_DOWNLOAD = "Download_";
	public static final String ACTION_PAUSE = "Pause_";
	public static final String ACTION_START_APP = "Open_";

	/**
	 * Intent extra keys; CocosPlay.launchGame puts many of these on the GameActivity intent and
	 * addShortcut reads EXTRA_GAME_NAME, EXTRA_PACKAGE and EXTRA_ICON_LINK back, so writer and
	 * reader must use the same constant.
	 */
	public static final String EXTRA_PACKAGE = "extra.package";
	public static final String EXTRA_GAME_NAME = "extra.game.name";
	public static final String EXTRA_GAME_MODE = "extra.game.mode";
	public static final String EXTRA_GAME_VERSION_CODE = "extra.game.version.code";
	public static final String EXTRA_CAPPID = "extra.cappid";
	public static final String EXTRA_ANALYSE = "extra.analyse";
	public static final String EXTRA_DEX_PATH = "extra.dex.path";
	public static final String EXTRA_DEX_OPTPATH = "extra.dex.optpath";
	public static final String EXTRA_ICON_LINK = "extra.icon.link";
	public static final String EXTRA_LIB_PATH = "extra.lib.path";
	public static final String EXTRA_PACKAGEINFO = "extra.packageinfo";
	public static final String EXTRA_FAIL_MSG = "extra.failmsg";
	public static final String EXTRA_FULL_PATH = "extra.fullpath";
	public static final String EXTRA_CLASS = "extra.class";
	public static final String EXTRA_START_FORM_COCOSPLAY = "extra.start.form.cocosplay";

	/**
	 * Read by CocosPlay.notifyFileDownload as longs with a default of 0 when the extra is absent.
	 */
	public static final String EXTRA_DOWNLOAD_SIZE = "extra.downloadsize";
	public static final String EXTRA_TOTAL_SIZE = "extra.totalsize";

	public static final String EXTRA_ORIENTATION = "extra.orientation";
	public static final String EXTRA_HANDLE_GAME_EXIT = "extra.handle.game.exit";
	public static final String EXTRA_GENERATE_SHORTCUT = "extra.generate.shortcut";
	public static final String EXTRA_DEMO_ENDED_DIALOG_CONTENT= "extra.demo.ended.dialog.content";
	public static final String EXTRA_DEMO_ENDED_DIALOG_BTN_TEXT= "extra.demo.ended.dialog.btn.text";
	public static final String EXTRA_DOWNLOAD_IN_MOBILE_NETWORK = "extra.download.in.mobilenetwork";

	/**
	 * CocosPlay.notifyDownloadInMobileNetwork compares against a literal 0, which matches ACCEPT;
	 * any other value is handled as a rejection.
	 */
	public static final int ACCEPT = 0;
	public static final int REJECT = 1;

	public static final String GAME_MUSIC = "music.mp3";

	/*
	 * 游戏背景图片
	 */
	public static final String GAME_BACKGROUND = "background.jpg";
	public static final int TYPE_APP = 0;
	public static final int TYPE_PLUGIN = 1;

	public static final String GAME_VERSION_FILE_NAME = "game_version.json";
	public static final String CPK_FILE_SUFFIX = ".cpk";

	public static final String GAME_HALL_PREFIX = "game-hall";
	/**
	 * Both game hall paths are relative to GAME_HALL_PREFIX, giving
	 * game-hall/current_gamehall_version.json and game-hall/CocosPlayGameHall.apk.
	 */
	public static final String GAME_HALL_VERSION_FILE_PATH = GAME_HALL_PREFIX
			+ "/current_gamehall_version.json";
	public static final String GAME_HALL_APK_PATH = GAME_HALL_PREFIX
			+ "/CocosPlayGameHall.apk";

	public static final String FROM = "extra.from";
	
	/**
	 * The two config URLs extend the path of COCOS_PLAYER_URL but are spelled out in full, so
	 * moving the server means editing all three.
	 */
	public static final String COCOS_PLAYER_CONFIG_URL = "http://203.0.113.10:9000/download/cocosplayer-test/test05/player-config.json";
	public static final String COCOS_GAME_HALL_CONFIG_URL = "http://203.0.113.10:9000/download/cocosplayer-test/test05/gamehall-config.json";
	public static final String COCOS_PLAYER_URL = "http://203.0.113.10:9000/download/cocosplayer-test/test05";
}
