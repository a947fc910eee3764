/*
 * Parcelable holder for one app's package name, label, icon, version and size, filled through
 * setters or rebuilt from a Parcel via CREATOR. writeToParcel and the Parcel constructor must keep
 * the same field order (packageName, versionCode, versionName, size, appName, icon), because
 * Parcel reads are positional.
 */
package com.unicom.android.manager.managertool;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class AppInformation implements Parcelable {

	private String packageName;
	private String appName;
	private Bitmap icon;
	private long size;
	/**
	 * Read only by formatSize, which prefers it over size whenever it is positive.
	 */
	private int sizeKb;
	private String versionName;
	private int versionCode;

	public int getVersionCode() {
		return versionCode;
	}

	public void setSizeKb(int sizeKb) {
		this.sizeKb = sizeKb;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * Picks the unit with integer division: sizeKb 2560 gives 2560/1024 = 2, so "2MB"; sizeKb 500
	 * gives 0 MB, so "500KB"; sizeKb 0 or below falls back to the byte count, such as "0B".
	 */
	public String formatSize() {
		// 文件大小转换处理
		String sizeStr = "";
		if (sizeKb > 0) {
			int temp = sizeKb / 1024;
			if (temp > 0) {
				sizeStr = temp + "MB";
			} else {
				sizeStr = sizeKb + "KB";
			}
		} else {
			sizeStr = size + "B";
		}

		return sizeStr;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public AppInformation() {

	}

	public String getAppName() {
		return appName;
	}

	public Bitmap getIcon() {
		return icon;
	}

	@Override
	public String toString() {
		// Only packageName and appName appear, giving text like
		// AppInformation[packageName:x,appName:y].
		StringBuffer sb = new StringBuffer();
		sb.append("AppInformation");
		sb.append("[");
		sb.append("packageName:" + packageName);
		sb.append(",");
		sb.append("appName:" + appName);
		sb.append("]");
		return sb.toString();
	}

	public AppInformation(final Parcel in) {
		packageName = in.readString();

		versionCode = in.readInt();
		versionName = in.readString();
		size = in.readLong();
		appName = in.readString();
		// A null class loader means the default loader is used; a null icon written by
		// writeParcelable comes back as null.
		icon = in.readParcelable(null);

	}

	/**
	 * 实现类必须存在一个类型为CREATOR的常量，通过此常量去反序列化对象，该接口有两个参数
	 * <ul>
	 * <li>T 将对象反序列化成T数组</li>
	 * <li>1.createFromParcel(Parcel source) 去读序列化对象</li>
	 * <li>2.T[] newArray(int size) 创建T数组</li>
	 * </ul>
	 */
	public static final Parcelable.Creator<AppInformation> CREATOR = new AppInformationCreator();

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(packageName);
		out.writeInt(versionCode);
		out.writeString(versionName);
		out.writeLong(size);
		out.writeString(appName);
		// flags are passed through so the Bitmap is written under the same parcel flags as its
		// owner.
		out.writeParcelable(icon, flags);

	}

}
