/*
 * Parcelable description of an available app update: name, package, version, release notes,
 * download address, file size, update time and icon. writeToParcel writes the five strings, then
 * three longs, then the icon.
 */
package com.unicom.android.manager.managertool;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class UpdateAppInfo implements Parcelable {

	private String appName;// 软件名称
	private String packageName;// 包名
	private String versionName;// 版本
	private String updateInfo; // 更新信息
	private long versionCode;
	private String downloadUrl; // 更新包地址
	private long fileSize;// 文件大小
	private long updateTime; // 更新时间
	private Bitmap icon; // 应用图标

	@Override
	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator CREATOR = new AppInformationCreator2();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appName);
		dest.writeString(packageName);
		dest.writeString(versionName);
		dest.writeString(updateInfo);
		dest.writeString(downloadUrl);
		dest.writeLong(fileSize);
		dest.writeLong(updateTime);
		// versionCode is written after fileSize and updateTime, not beside versionName, so any
		// reader must follow this write order rather than the order the fields are declared in.
		dest.writeLong(versionCode);
		dest.writeParcelable(icon, flags);
	}

}
