/*
 * Models one game entry from the server together with the local download bookkeeping for it.
 * parseGame and parseGameLoose copy the same JSON keys into a new instance and differ only in
 * whether an entry with no product id, link id or H5 URL is rejected; parseGameList uses the
 * strict one over an array. Size, download count and times are private and reach callers through
 * formatting methods, while buildRequest turns the game into a DownloadItem through
 * DownloadFiles.create. Fields such as downloadState, progress, listPosition and requestToken are
 * not read from JSON and are set by other code after parsing.
 */
package com.unicom.android.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.unicom.android.download2.DownloadFiles;
import com.unicom.android.download2.DownloadItem;
import com.unicom.android.log.DateFormatter;
import com.unicom.android.log.Logger2;

/**
 * 游戏对象模型
 */
public class GameInfo extends BaseBean {

	public String productId;
	public String extra;
	public String gameName;
	public String versionName;
	public String versionCode;
	public String packageName;
	/**
	 * Integer size from apk_size. formatSize divides it by 1024 for display, sizeBytes multiplies
	 * it by 1024 for download requests, and compareSize orders games by it.
	 */
	private int apkSize;
	/**
	 * Held as a double because optDouble yields NaN for an absent or non-numeric download_count,
	 * and both text methods test for that.
	 */
	private double downloadCount;
	public int inGrowPlan;
	public String description;
	public String intro;
	public int flowDownload;
	public int flowInstall;
	public String iconUrl;
	public String bannerUrl;

	private long publishTime;
	public String[] pics;

	public String[] tagArray;
	public ArrayList tags;
	public ArrayList categories;
	public ArrayList attributes;

	public String reason;

	public int giftCount;
	// 礼包页"新"标记: 大于0时显示
	public int grade;
	private long createTime;
	public int cornerMark;

	public int stage = 1;
	// Activity class launched when stage is 2.
	public String cover;
	// Row of the list that shows this game.
	public int position;

	public int flag;

	public int status;

	public String remark;

	// 游戏所属公司
	public String spName;

	// 链接地址
	public String linkUrl;

	// 是否为游戏
	public int isGame;

	// 在线状态
	public int onlineStatus;

	// 在线人数
	public int onlineCount;

	// Position of the list row or grid cell that last showed this game; downloads started from
	// there take it as their index. -1 until a row or cell is bound.
	public int listPosition = -1;

	// 游戏下载状态
	public int downloadState;

	// 游戏下载进度
	public int progress = 0;

	// 游戏类型
	public int gameType;

	// H5链接
	public String h5Url;

	// 日志游戏类型ID
	public String logCategoryId;

	// 游戏视频地址
	public String videoUrl;

	/**
	 * Neither parser fills this field. buildRequest forwards whatever value other code has stored
	 * here, which is null by default.
	 */
	public String requestToken;

	// 分享地址
	public String shareUrl;

	@Override
	@SuppressWarnings("unchecked")
	public int compareTo(Object o) {
		return compareSize((BaseBean) o);
	}

	/**
	 * Orders games by apkSize in ascending order; for example, 300 against 500 gives -1. Any
	 * argument that is not a GameInfo compares as 0.
	 */
	public int compareSize(BaseBean o) {
		if (o instanceof GameInfo) {
			GameInfo game = (GameInfo) o;
			if (this.apkSize > game.apkSize) {
				return 1;
			} else if (this.apkSize < game.apkSize) {
				return -1;
			}
		}
		return 0;
	}

	/**
	 * 比较游戏版本号
	 * <ul>
	 * <li>返回: 1 大于现有版本
	 * <li>返回: -1 小于现有版本
	 * <li>返回: 0 相同版本或无法比较
	 * </ul>
	 * 
	 * @param game 要比较的游戏
	 */
	public int compareVersion(GameInfo game) {
		if (game == null) {
			return 0;
		}
		// Both versions are split on dots, and every token must parse as an int, or the result is
		// 0. Common positions are compared left to right, so "1.10.2" against "1.9" gives 1 at the
		// second token because 10 > 9.
		if (!TextUtils.isEmpty(versionName)
				&& !TextUtils.isEmpty(game.versionName)) {
			String[] sourTokens = versionName.split("\\.");
			String[] targetTokens = game.versionName.split("\\.");

			int[] sourToken = new int[sourTokens.length];
			try {
				for (int i = 0; i < sourToken.length; i++) {
					sourToken[i] = Integer.parseInt(sourTokens[i]);
				}
			} catch (NumberFormatException e) {
				return 0;
			}
			int[] targetToken = new int[targetTokens.length];
			try {
				for (int i = 0; i < targetToken.length; i++) {
					targetToken[i] = Integer.parseInt(targetTokens[i]);
				}
			} catch (NumberFormatException e) {
				return 0;
			}

			int length = sourToken.length;
			if (length > targetToken.length) {
				length = targetToken.length;
			}
			for (int i = 0; i < length; i++) {
				if (sourToken[i] > targetToken[i])
					return 1;
				if (sourToken[i] < targetToken[i])
					return -1;
			}

			// When the common prefix is equal, the longer token list counts as newer even if its
			// extra tokens are zeros, so "1.2" against "1.2.0" gives -1.
			if (sourToken.length > length)
				return 1;
			if (targetToken.length > length)
				return -1;
			return 0;

		} else {
			return 0;
		}
	}

	/**
	 * The extra parameter shadows the extra field, so the argument is sent, not the field. The
	 * product id goes through parseProductId, so a non-numeric id becomes 0.
	 */
	public DownloadItem buildRequest(String extra) {
		return DownloadFiles.create(parseProductId(), gameName, packageName,
				0, versionName, requestToken, extra, iconUrl, sizeBytes());
	}

	public String typeLabel() {
		switch (gameType) {
		case 0:
			return "";
		case 1:
			return "";
		case 2:
			return "";
		case 3:
			return "";
		case 4:
			return "";
		case 5:
			return "";
		case 6:
			return "";
		default:
			return "";
		}
	}

	public void setApkSize(int value) {
		apkSize = value;
	}

	/**
	 * Returns the size divided by 1024 when that quotient is at least 1, otherwise the raw value,
	 * with no unit text. With integer division, 5000 gives "4" and 800 gives "800"; 0 or a
	 * negative value is returned unchanged.
	 */
	public String formatSize() {
		String result = "";
		if (apkSize > 0) {
			int kbSize = apkSize / 1024;
			if (kbSize > 0) {
				result = kbSize + "";
			} else {
				result = apkSize + "";
			}
		} else {
			result = apkSize + "";
		}
		return result;
	}

	/** 安装包大小乘以1024 */
	public long sizeBytes() {
		return apkSize * 1024;
	}

	public String downloadCountText() {
		// Any number prints in Java double form, so 12000 from the JSON becomes "12000.0". NaN
		// means the key was missing or not numeric.
		if (Double.isNaN(downloadCount)) {
			return "";
		} else {
			return downloadCount + "";
		}
	}

	public String downloadCountDisplay() {
		// Same as downloadCountText, except that the NaN case shows a fixed Chinese placeholder
		// instead of an empty string.
		if (Double.isNaN(downloadCount)) {
			return "好多万次下载";
		} else {
			return downloadCount + "";
		}
	}

	/**
	 * The publish time is shown in Chinese date form, while createTimeText uses the dotted form.
	 */
	public String publishTimeText() {
		return DateFormatter.formatDateChinese(publishTime);
	}

	public String createTimeText() {
		return DateFormatter.formatDateDots(createTime);
	}

	public long parseProductId() {
		// Any failure of Long.valueOf, such as a null, empty or non-numeric id, leaves 0. For
		// example, "123" gives 123 and "abc" gives 0.
		long result = 0;
		try {
			result = Long.valueOf(productId);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		// Equality rests on packageName alone, so two entries for the same package with different
		// versions or ids count as equal.
		if (o instanceof GameInfo) {
			GameInfo comp = (GameInfo) o;
			return comp.packageName.equals(this.packageName);
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GameModelObject[");
		builder.append("Name:");
		builder.append(gameName);
		builder.append(",");

		builder.append("packagename:");
		builder.append(packageName);
		builder.append(",");

		builder.append("downloadstate:");
		builder.append(downloadState);

		builder.append("]");
		return builder.toString();
	}

	public static GameInfo parseGame(JSONObject data) {
		if (data == null) {
			return null;
		}
		GameInfo game = new GameInfo();
		game.productId = data.optString("product_id");
		String linkId = data.optString("link_id");

		// A product id is required only when h5_url is empty. In that case an empty product_id is
		// replaced by link_id, and if both are empty the entry is dropped by returning null. For
		// example, {product_id:"", link_id:"88"} gives productId "88", while an entry with neither
		// and no h5_url yields null.
		if (TextUtils.isEmpty(data.optString("h5_url"))) {
			// 没有h5地址时需要产品ID
			if (TextUtils.isEmpty(game.productId)) {
				// 产品ID为空时使用链接ID，都为空则忽略解析
				if (!TextUtils.isEmpty(linkId)) {
					// 如果链接id不为空则用作产品id
					game.productId = linkId;
				} else {
					return null;
				}
			}
		}

		game.isGame = data.optInt("is_game");

		game.description = data.optString("description");
		game.intro = data.optString("intro");

		game.inGrowPlan = data.optInt("in_grow_plan");

		// flowDownload and flowInstall come from the nested task object and stay 0 when it is
		// absent. Each value is logged as it is read.
		JSONObject taskJson = data.optJSONObject("task");
		if (taskJson != null) {
			game.flowDownload = taskJson.optInt("flowDownload");
			Logger2.info("aao.flowDownload=" + game.flowDownload);
			game.flowInstall = taskJson.optInt("flowInstall");
			Logger2.info("aao.flowInstall=" + game.flowInstall);
		}

		game.gameName = data.optString("game_name");
		game.versionCode = data.optString("version_code");
		game.versionName = data.optString("version_name");
		game.iconUrl = data.optString("icon_url");
		game.packageName = data.optString("package_name");
		game.apkSize = data.optInt("apk_size");
		game.downloadCount = data.optDouble("download_count");

		game.bannerUrl = data.optString("banner_url");
		game.publishTime = data.optLong("publish_time");
		game.reason = data.optString("reason");

		game.giftCount = data.optInt("gift_count");
		game.createTime = data.optLong("create_time");

		game.cornerMark = data.optInt("corner_mark");

		game.spName = data.optString("sp_name");
		game.linkUrl = data.optString("link_url");

		game.onlineStatus = data.optInt("online_status");

		game.onlineCount = data.optInt("online_count");

		game.gameType = data.optInt("game_type");

		game.h5Url = data.optString("h5_url");
		game.logCategoryId = data.optString("log_category_id");
		// videoUrl starts empty and takes video_url only when that value is non-empty.
		game.videoUrl = "";
		if (!TextUtils.isEmpty(data.optString("video_url"))) {
			game.videoUrl = data.optString("video_url");
		}

		// 解析图片地址
		JSONArray picArray = data.optJSONArray("pics");
		// pics stays null unless pics is a non-empty array. Each element is read as a string.
		if (picArray != null && picArray.length() > 0) {
			String[] picList = new String[picArray.length()];
			int tempSize = picArray.length();
			for (int i = 0; i < tempSize; i++) {
				picList[i] = picArray.optString(i);
			}
			game.pics = picList;
		}

		// tag 数组
		JSONArray array = data.optJSONArray("tags");
		// tags and tagArray are filled in parallel with the same strings in the same order. Both
		// stay null when the tags array is absent or empty.
		if (array != null && array.length() > 0) {
			game.tags = new ArrayList();
			game.tagArray = new String[array.length()];
			int tempSize = array.length();
			for (int i = 0; i < tempSize; i++) {
				game.tags.add(array.optString(i));
				game.tagArray[i] = array.optString(i);
			}
		}

		array = data.optJSONArray("attributes");
		// attributes, like categories below, stays null when its array is absent or empty.
		if (array != null && array.length() > 0) {
			game.attributes = new ArrayList();
			GameAttribute attr = null;
			JSONObject tempTag = null;
			int tempSize = array.length();
			for (int i = 0; i < tempSize; i++) {
				attr = new GameAttribute();
				try {
					tempTag = array.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (tempTag != null) {
					attr.attrId = tempTag.optInt("");
					attr.attrName = tempTag.optString("name");
					game.attributes.add(attr);
				}
			}
		}

		array = data.optJSONArray("categories");
		if (array != null && array.length() > 0) {
			game.categories = new ArrayList();
			GameCategory cat = null;
			JSONObject tempTag = null;
			int tempSize = array.length();
			for (int i = 0; i < tempSize; i++) {
				cat = new GameCategory();
				try {
					tempTag = array.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				cat.categoryId = tempTag.optString("");
				cat.categoryName = tempTag.optString("name");
				game.categories.add(cat);
			}
		}
		return game;
	}

	/**
	 * Uses the same mapping as parseGame, except that an entry lacking product_id, link_id and
	 * h5_url is still returned, with an empty productId. Placement.parsePlacement relies on this
	 * to get a game for every non-null object with res_type 1.
	 */
	public static GameInfo parseGameLoose(JSONObject data) {
		if (data == null) {
			return null;
		}
		GameInfo game = new GameInfo();
		game.productId = data.optString("product_id");
		String linkId = data.optString("link_id");

		if (TextUtils.isEmpty(data.optString("h5_url"))) {
			// 没有h5地址时需要产品ID
			if (TextUtils.isEmpty(game.productId)) {
				// 产品ID为空时尝试使用链接ID
				if (!TextUtils.isEmpty(linkId)) {
					// 如果链接id不为空则用作产品id
					game.productId = linkId;
				}
			}
		}

		game.isGame = data.optInt("is_game");

		game.description = data.optString("description");
		game.intro = data.optString("intro");

		game.inGrowPlan = data.optInt("in_grow_plan");

		JSONObject taskJson = data.optJSONObject("task");
		if (taskJson != null) {
			game.flowDownload = taskJson.optInt("flowDownload");
			Logger2.info("aao.flowDownload=" + game.flowDownload);
			game.flowInstall = taskJson.optInt("flowInstall");
			Logger2.info("aao.flowInstall=" + game.flowInstall);
		}

		game.gameName = data.optString("game_name");
		game.versionCode = data.optString("version_code");
		game.versionName = data.optString("version_name");
		game.iconUrl = data.optString("icon_url");
		game.packageName = data.optString("package_name");
		game.apkSize = data.optInt("apk_size");
		game.downloadCount = data.optDouble("download_count");

		game.bannerUrl = data.optString("banner_url");
		game.publishTime = data.optLong("publish_time");
		game.reason = data.optString("reason");

		game.giftCount = data.optInt("gift_count");
		game.createTime = data.optLong("create_time");

		game.cornerMark = data.optInt("corner_mark");

		game.spName = data.optString("sp_name");
		game.linkUrl = data.optString("link_url");

		game.onlineStatus = data.optInt("online_status");

		game.onlineCount = data.optInt("online_count");

		game.gameType = data.optInt("game_type");

		game.h5Url = data.optString("h5_url");
		game.logCategoryId = data.optString("log_category_id");
		game.videoUrl = "";
		if (!TextUtils.isEmpty(data.optString("video_url"))) {
			game.videoUrl = data.optString("video_url");
		}

		// 解析图片地址
		JSONArray picArray = data.optJSONArray("pics");
		if (picArray != null && picArray.length() > 0) {
			String[] picList = new String[picArray.length()];
			int tempSize = picArray.length();
			for (int i = 0; i < tempSize; i++) {
				picList[i] = picArray.optString(i);
			}
			game.pics = picList;
		}

		// tag 数组
		JSONArray array = data.optJSONArray("tags");
		if (array != null && array.length() > 0) {
			game.tags = new ArrayList();
			game.tagArray = new String[array.length()];
			int tempSize = array.length();
			for (int i = 0; i < tempSize; i++) {
				game.tags.add(array.optString(i));
				game.tagArray[i] = array.optString(i);
			}
		}

		array = data.optJSONArray("attributes");
		if (array != null && array.length() > 0) {
			game.attributes = new ArrayList();
			GameAttribute attr = null;
			JSONObject tempTag = null;
			int tempSize = array.length();
			for (int i = 0; i < tempSize; i++) {
				attr = new GameAttribute();
				try {
					tempTag = array.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (tempTag != null) {
					attr.attrId = tempTag.optInt("");
					attr.attrName = tempTag.optString("name");
					game.attributes.add(attr);
				}
			}
		}

		array = data.optJSONArray("categories");
		if (array != null && array.length() > 0) {
			game.categories = new ArrayList();
			GameCategory cat = null;
			JSONObject tempTag = null;
			int tempSize = array.length();
			for (int i = 0; i < tempSize; i++) {
				cat = new GameCategory();
				try {
					tempTag = array.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				cat.categoryId = tempTag.optString("");
				cat.categoryName = tempTag.optString("name");
				game.categories.add(cat);
			}
		}
		return game;
	}

	/**
	 * Uses the strict parseGame, so entries without any id or H5 URL are left out. A non-object
	 * element ends the loop with a printed stack trace, and the games parsed so far are returned.
	 */
	public static ArrayList parseGameList(JSONArray data) {
		if (data == null) {
			return null;
		} else {
			ArrayList list = new ArrayList();
			if (data != null) {
				try {
					for (int i = 0; i < data.length(); i++) {
						GameInfo game = parseGame(data.getJSONObject(i));
						if (game != null) {
							list.add(game);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return list;
		}
	}

}
