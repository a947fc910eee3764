/*
 * Holds one app's label, package name, traffic total and its display text, list type, position,
 * icon and 3G flag, and converts these to and from a JSONObject so lists of apps can be stored. An
 * instance is filled either from an installed ApplicationInfo, which reads the traffic count from
 * AppUtil by uid, or from a stored JSONObject. Both paths end by calling setTrafficStatisText, so
 * the text follows the number. The icon lives only in memory and is never written to JSON, and
 * instances sort by traffic, largest first.
 */
package com.valronor.openvpnshell.bwlistdemo.mode;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import com.valronor.openvpnshell.bwlistdemo.utils.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo implements Comparable<AppInfo> {

	/**
	 * Boxed so that compareTo can call Long.compareTo on it; the text form in trafficStatisText is
	 * derived from this value by setTrafficStatisText.
	 */
	private Long trafficStatis;
	private String trafficStatisText;
	private String pkgName;
	private Drawable appIcon;
	private int listDataType;
	private boolean threeGEnabled;
	private int position;
	private String appLabel;

	public static final String APP_INFO = "app_info";

	public static final String APP_INFO_TEMP = "app_info_temp";
	
	public static final String KEY_APPNAME= "appLabel";
	public static final String KEY_PKGNAME = "pkgName";
	public static final String KEY_3GENABLED = "3g";
	public static final String KEY_TRAFFICSTATIS = "trafficStatis";
	public static final String KEY_LIST_DATA_TYPE = "listDataType";
	public static final String KEY_TRAFFIC_STATIS_TEXT = "trafficStatisText";
	public static final String KEY_POSITION = "postion";


	
	/**
	 * Values for listDataType. ModeHelper counts only NORMAL_APPLIST entries against the selection
	 * limit, and an entry built from an ApplicationInfo gets -1, which matches none of these.
	 */
	public static final int DEFAULT_W_APPLIST = 0;
	public static final int NORMAL_APPLIST = 1;
	public static final int DEFAULT_B_APPLIST = 2;
	public static final int DEFAULT_APPLIST = 3;

	/**
	 * Writes every field except the icon under the KEY_ constants; on a JSONException it returns
	 * null rather than a partly filled object.
	 */
	public JSONObject appInfo2JsonObject() {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject();
			jsonObj.put(KEY_APPNAME, this.appLabel);
			jsonObj.put(KEY_PKGNAME, this.pkgName);
			jsonObj.put(KEY_3GENABLED, this.threeGEnabled);
			jsonObj.put(KEY_TRAFFICSTATIS, this.trafficStatis);
			jsonObj.put(KEY_LIST_DATA_TYPE, this.listDataType);
			jsonObj.put(KEY_TRAFFIC_STATIS_TEXT, this.trafficStatisText);
			jsonObj.put(KEY_POSITION, this.position);
		} catch (JSONException e) {
			e.printStackTrace();
			jsonObj = null;
		}
		return jsonObj;
	}
	/**
	 * For a fresh instance, threeGEnabled stays false and position stays 0, since only label,
	 * package, list type and traffic are set here.
	 */
	public void application2AppInfo(Context context, ApplicationInfo applicationInfo){
		this.setAppLabel(String.valueOf(applicationInfo.loadLabel(context.getPackageManager())));
		this.setPkgName(applicationInfo.packageName);
		this.setListDataType(-1);
		this.setTrafficStatis(AppUtil.getInstance().getAppTrafficStatic(applicationInfo.uid));
		this.setTrafficStatisText();
	}

	// 按流量从大到小排序
	@Override
	public int compareTo(AppInfo another) {
		// Arguments are reversed so larger traffic sorts first: with 500 and 200 bytes, 200
		// compared to 500 is negative, so the 500-byte app comes first.
		return another.getTrafficStatis().compareTo(this.getTrafficStatis());
	}

	public Drawable getAppIcon() {
		return appIcon;
	}

	public String getAppLabel() {
		return appLabel;
	}

	public int getListDataType() {
		return listDataType;
	}

	public String getPkgName() {
		return pkgName;
	}

	public int getPosition() {
		return position;
	}

	public Long getTrafficStatis() {
		return trafficStatis;
	}

	public String getTrafficStatisText() {
		return trafficStatisText;
	}

	public boolean isThreeGEnabled() {
		return threeGEnabled;
	}

	/**
	 * Fills this instance in place and returns it, or returns null if any key is missing or has
	 * the wrong type; fields set before the failing key stay set. The stored text is not read back
	 * but rebuilt from the traffic number.
	 */
	public AppInfo jsonObject2AppInfo(JSONObject jsonObject) {
		AppInfo appInfo = null;
		appInfo = this;
		try {
			this.setAppLabel(jsonObject.getString(KEY_APPNAME));
			this.setPkgName(jsonObject.getString(KEY_PKGNAME));
			this.setThreeGEnabled(jsonObject.getBoolean(KEY_3GENABLED));
			this.setTrafficStatis(jsonObject.getLong(KEY_TRAFFICSTATIS));
			this.setListDataType(jsonObject.getInt(KEY_LIST_DATA_TYPE));
			this.setPosition(jsonObject.getInt(KEY_POSITION));
			this.setTrafficStatisText();
		} catch (JSONException e) {
			e.printStackTrace();
			appInfo = null;
		}
		return appInfo;
	}

	public void setAppIcon(Drawable appIcon) {
		this.appIcon = appIcon;
	}

	public void setAppLabel(String appLabel) {
		this.appLabel = appLabel;
	}

	public void setListDataType(int listDataType) {
		this.listDataType = listDataType;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setThreeGEnabled(boolean threeGEnabled) {
		this.threeGEnabled = threeGEnabled;
	}

	public void setTrafficStatis(Long trafficStatis) {
		this.trafficStatis = trafficStatis;
	}

	/**
	 * Takes no argument, so it must run after setTrafficStatis: it formats whatever trafficStatis
	 * holds at that moment through AppUtil.bytes2kb.
	 */
	public void setTrafficStatisText() {
		this.trafficStatisText = AppUtil.getInstance().bytes2kb(trafficStatis);
	}

}
