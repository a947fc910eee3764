/*
 * Wraps the private SharedPreferences file "vpnConfigure" with typed getters and savers for card
 * type, last and current SDK version, VPN status, a total count and per-version shell-update
 * flags. Each getter returns a default when its key is absent. Each saver writes one key through
 * commit(), which writes synchronously and returns whether it succeeded. Nothing is cached in the
 * object, so separate SharePF instances read and write the same stored data.
 */
package com.valronor.openvpnshell.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 * @Description: 配置信息
 */
public class SharePF {
	private Context mContext = null;
	private SharedPreferences mPreferences = null;

	private final static String CONFIGURE = "vpnConfigure";
	
	/**
	 * vpn网卡类型
	 */
	private final static String VPN_CARD_TYPE = "card_type";
	
	/**
	 * vpnsdk版本号
	 */
	private final static String VPN_SDK_VERSION = "vpnSdkVersion";
	
	/**
	 * 上次的vpnsdk版本号
	 */
	private final static String LAST_VPN_SDK_VERSION = "last_vpn_sdk_version";
	
	/**
	 * vpn状态
	 */
	private final static String VPN_STATUS = "vpn_status";
	
	/**
	 * 总次数
	 */
	private final static String VPN_TOTAL_COUNT = "total_count";
	
	public SharePF(Context context) {
		mContext = context;
		// MODE_PRIVATE limits the file to this app.
		mPreferences = mContext.getSharedPreferences(CONFIGURE,Context.MODE_PRIVATE);
	}
	
	//------------------------ vpn nat type ---------------------
	public boolean isCardType() {
		return mPreferences.getBoolean(VPN_CARD_TYPE, false);
	}
	
	public boolean saveCardType(boolean status) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putBoolean(VPN_CARD_TYPE, status);
		return editor.commit();
	}
	
	//------------------------ vpn nat type ---------------------
	
	/**
	 * 获取上次的SDK版本
	 */
	public String getLastSdkVersion() {
		// Returns "2.2" when no last version has been saved.
		return mPreferences.getString(LAST_VPN_SDK_VERSION, "2.2");
	}
	
	/**
	 * 存储上次的SDK版本
	 * @param sdkVersion
	 */
	public boolean saveLastSdkVersion(String sdkVersion) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putString(LAST_VPN_SDK_VERSION, sdkVersion);
		return editor.commit();
	}
	
	//------------------------------------------------------------
	/**
	 * 获取总次数
	 */
	public int getTotalCount() {
		// Returns 0 until a count has been saved.
		return mPreferences.getInt(VPN_TOTAL_COUNT, 0);
	}
	
	/**
	 * 存储总次数
	 * @param status
	 */
	public boolean saveTotalCount(int status) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putInt(VPN_TOTAL_COUNT, status);
		return editor.commit();
	}

	
	//------------------------------------------------------------
	/**
	 * 获取sdk版本信息
	 */
	public String getVpnCoreVersion() {
		// The default formats to "5.0". DownloadSdkThread splits this value at the dot, so saved
		// values need a major.minor form.
		return mPreferences.getString(VPN_SDK_VERSION, String.format("%s.%s", "5", "0"));
	}
	
	/**
	 * 存储sdk版本信息
	 * @param coreVersion
	 */
	public boolean saveCoreSdkVersion(String coreVersion) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putString(VPN_SDK_VERSION, coreVersion);
		return editor.commit();
	}
	
	//------------------------------------------------------------
	
	/**
	 * 获取vpn状态
	 */
	public int getVpnStatus() {
		// Returns 0 until a status has been saved.
		return mPreferences.getInt(VPN_STATUS, 0);
	}
	
	/**
	 * 存储vpn状态
	 * @param status
	 */
	public boolean saveVpnStatus(int status) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putInt(VPN_STATUS, status);
		return editor.commit();
	}
	
	//------------------------ vpn shell update ---------------------
	public boolean getVpnShellUpdate(String version) {
		// The version string itself is the key, in the same file as the fixed keys. A version
		// equal to a fixed key name such as "card_type" would share that entry.
		return mPreferences.getBoolean(version, false);
	}
	
	public boolean saveVpnShellUpdate(String version, boolean status) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putBoolean(version, status);
		return editor.commit();
	}

	
}
